package unnamed;

import okio.Sink;

/** The sink half of a StreamPair: an okio Sink. */
public interface BodySink extends Sink {
}

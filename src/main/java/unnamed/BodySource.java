package unnamed;

import okio.Source;

/** The source half of a StreamPair: an okio Source. */
public interface BodySource extends Source {
}

package unnamed;

import okio.Sink;
import okio.Source;

/** OkHttp's pair of streams over one connection: the body source and the body sink. */
public interface StreamPair {
    Source source();

    Sink sink();
}

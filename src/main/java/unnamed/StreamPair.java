package unnamed;

/** OkHttp's pair of streams over one connection: the body source and the body sink. */
public interface StreamPair {
    BodySource source();

    BodySink sink();
}

package unnamed;

/** OkHttp's connection as an exchange sees it: it hands out the streams of its socket. */
public interface StreamConnection {
    StreamPair streams();
}

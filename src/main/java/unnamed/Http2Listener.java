package unnamed;

import java.io.IOException;

/**
 * Told of an HTTP/2 connection's new peer-initiated streams and of each settings change.
 */
public interface Http2Listener {
    void onStream(Http2Stream stream) throws IOException;

    void apply(Http2Setting settings);
}

package unnamed;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * An HTTP/2 connection (OkHttp's Http2Connection): its streams by id, the peer's settings in
 * force (started), the frame writer, and the listener told on executor.
 */
public final class Http2Owner {
    public final String connectionName;
    public final Http2Writer writer;
    public final Http2Listener listener;
    public final Executor executor;
    public final Map<Integer, Http2Stream> streams = new LinkedHashMap<>();
    public Http2Setting started = new Http2Setting();

    public Http2Owner(String connectionName, Http2Writer writer, Http2Listener listener, Executor executor) {
        this.connectionName = connectionName;
        this.writer = writer;
        this.listener = listener;
        this.executor = executor;
    }

    /** Fails the connection: every stream is closed with streamCode, then the writer. */
    public void fail(int connectionCode, int streamCode, IOException cause) {
        Http2Stream[] open;
        synchronized (this) {
            open = streams.values().toArray(new Http2Stream[0]);
        }
        for (Http2Stream stream : open) {
            try {
                stream.close(streamCode, cause);
            } catch (IOException ignored) {
            }
        }
        try {
            writer.close();
        } catch (IOException ignored) {
        }
    }
}

package unnamed;

import java.io.IOException;

/**
 * One stream of an HTTP/2 connection: its id, the bytes it may still write (quota, guarded by
 * the stream's monitor) and the error that closed it.
 */
public final class Http2Stream {
    public final int id;
    public final Http2Owner connection;
    public long quota;
    public Integer errorCode;
    public IOException errorException;

    public Http2Stream(int id, Http2Owner connection, long quota) {
        this.id = id;
        this.connection = connection;
        this.quota = quota;
    }

    /** Closes the stream with errorCode and tells the peer with RST_STREAM; a closed stream stays as it was. */
    public void close(int errorCode, IOException cause) throws IOException {
        synchronized (this) {
            if (this.errorCode != null) {
                return;
            }
            this.errorCode = errorCode;
            this.errorException = cause;
            notifyAll();
        }
        synchronized (connection) {
            connection.streams.remove(id);
        }
        connection.writer.rstStream(id, errorCode);
    }
}

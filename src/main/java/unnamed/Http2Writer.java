/*
 * Each frame starts with a nine-byte header from frameHeader: a 24-bit length, type, flags and a
 * 31-bit stream id. Every frame method is synchronized and flushes once its frame is written.
 * After close, every later frame throws IOException.
 */
package unnamed;

import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes HTTP/2 frames to the connection's sink; callers hold its monitor for each frame.
 */
public final class Http2Writer implements Closeable {
    static final int TYPE_RST_STREAM = 3;
    static final int TYPE_SETTINGS = 4;
    static final int FLAG_ACK = 1;

    private final DataOutputStream sink;
    private boolean closed;

    public Http2Writer(OutputStream sink) {
        this.sink = new DataOutputStream(sink);
    }

    /** Acknowledges the peer's settings with an empty SETTINGS frame flagged ACK. */
    public synchronized void applySettings(Http2Setting peerSettings) throws IOException {
        frameHeader(0, 0, TYPE_SETTINGS, FLAG_ACK);
        sink.flush();
    }

    public synchronized void rstStream(int streamId, int errorCode) throws IOException {
        // The RST_STREAM payload is only the 4-byte error code. Stream 5 with code 8 gives 00 00
        // 04 03 00 00 00 00 05, then 00 00 00 08.
        frameHeader(streamId, 4, TYPE_RST_STREAM, 0);
        sink.writeInt(errorCode);
        sink.flush();
    }

    private void frameHeader(int streamId, int length, int type, int flags) throws IOException {
        if (closed) {
            throw new IOException("closed");
        }
        // writeByte keeps the low 8 bits, so a length of 4 goes out as 00 00 04.
        sink.writeByte(length >>> 16);
        sink.writeByte(length >>> 8);
        sink.writeByte(length);
        sink.writeByte(type);
        sink.writeByte(flags);
        // The mask clears the top bit, so only 31 bits of the id are written.
        sink.writeInt(streamId & 0x7fffffff);
    }

    @Override
    public synchronized void close() throws IOException {
        closed = true;
        sink.close();
    }
}

/*
 * Checks a request body's bytes against its declared length while passing them on to the wrapped
 * sink. Each write adds to a running count, and close requires the count to match the length
 * exactly. After close, writes throw and further closes return without doing anything.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

/**
 * OkHttp's Exchange.RequestBodySink: forwards writes to the connection's sink and holds them to
 * the declared length; -1 means the length is unknown and is not checked.
 */
public final class ExchangeSink extends ForwardingSink {
    public final SnapshotHolder exchange;
    public final boolean noChunk;
    private final long contentLength;
    private long bytesReceived;
    private boolean closed;

    public ExchangeSink(SnapshotHolder exchange, Sink delegate, long contentLength, boolean noChunk) {
        super(delegate);
        this.exchange = exchange;
        this.contentLength = contentLength;
        this.noChunk = noChunk;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        // Rejects before writing: with a length of 10 and 8 bytes already sent, a 3-byte write
        // (11) throws and nothing of it is sent.
        if (contentLength != -1L && bytesReceived + byteCount > contentLength) {
            throw new ProtocolException("expected " + contentLength + " bytes but received "
                    + (bytesReceived + byteCount));
        }
        super.write(source, byteCount);
        bytesReceived += byteCount;
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }
        // Set before the length check, so a close that throws still counts as closed and a
        // repeated close returns quietly.
        closed = true;
        if (contentLength != -1L && bytesReceived != contentLength) {
            throw new ProtocolException("unexpected end of stream");
        }
        super.close();
    }
}

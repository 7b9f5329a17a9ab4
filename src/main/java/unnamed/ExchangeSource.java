/*
 * Checks a response body's bytes against its declared length while reading them from the wrapped
 * source. Each read adds to a running count. Reaching end of stream short of the length, or
 * reading past it, throws ProtocolException. Closing early does not check the count.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * OkHttp's Exchange.ResponseBodySource: forwards reads from the connection's source and checks
 * them against the declared length; -1 means the length is unknown and is not checked.
 */
public final class ExchangeSource extends ForwardingSource {
    public final SnapshotHolder exchange;
    public final boolean noChunk;
    private final long contentLength;
    private long bytesReceived;
    private boolean closed;

    public ExchangeSource(SnapshotHolder exchange, Source delegate, long contentLength, boolean noChunk) {
        super(delegate);
        this.exchange = exchange;
        this.contentLength = contentLength;
        this.noChunk = noChunk;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        long read = super.read(sink, byteCount);
        // End of stream is checked only here, so a body cut short fails on the read that finds the
        // end.
        if (read == -1L) {
            if (contentLength != -1L && bytesReceived != contentLength) {
                throw new ProtocolException("unexpected end of stream");
            }
            return -1L;
        }
        long newBytesReceived = bytesReceived + read;
        // The delegate has already filled sink: with a length of 10, 8 received and 5 read, 13
        // throws after those bytes are in sink.
        if (contentLength != -1L && newBytesReceived > contentLength) {
            throw new ProtocolException("expected " + contentLength + " bytes but received " + newBytesReceived);
        }
        bytesReceived = newBytesReceived;
        return read;
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }
        closed = true;
        super.close();
    }
}

package unnamed;

import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;

/** A BHTTP session used as a connection: the server's bytes come in through input, ours go out through output. */
public final class BhttpSession implements Closeable {
    public final BhttpInputStream input;
    public final ResponseReader output;
    public final CloseCallback onClose;

    public BhttpSession(BhttpInputStream input, ResponseReader output, CloseCallback onClose) {
        this.input = input;
        this.output = output;
        this.onClose = onClose;
    }

    public InputStream getInputStream() {
        return input;
    }

    public OutputStream getOutputStream() {
        return output;
    }

    @Override
    public void close() {
        input.close();
        onClose.run();
    }
}

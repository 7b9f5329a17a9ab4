package unnamed;

import java.io.InputStream;

/**
 * A stream whose bytes are read whole and handed on.
 */
public final class ByteHolder {
    public final InputStream source;

    public ByteHolder(InputStream source) {
        this.source = source;
    }
}

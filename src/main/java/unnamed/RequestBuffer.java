package unnamed;

import java.io.ByteArrayOutputStream;

/** Gathers a proxy client's first bytes until its request head is complete. */
public final class RequestBuffer {
    private final ByteArrayOutputStream data = new ByteArrayOutputStream();

    /**
     * Adds count bytes of bytes; once the gathered bytes hold the blank line that ends the head
     * ("\r\n\r\n"), gives all of them (the head and any body bytes after it), else null.
     */
    public byte[] append(byte[] bytes, int count) {
        data.write(bytes, 0, count);
        byte[] all = data.toByteArray();
        for (int i = 0; i + 3 < all.length; i++) {
            if (all[i] == '\r' && all[i + 1] == '\n' && all[i + 2] == '\r' && all[i + 3] == '\n') {
                return all;
            }
        }
        return null;
    }
}

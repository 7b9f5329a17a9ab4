package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The proxy's charsets for HTTP heads. ISO-8859-1 maps each byte to one char and back, so body
 * bytes that travel with a head pass through unchanged.
 */
public final class TextEncodings {
    public static final Charset requestCharset = StandardCharsets.ISO_8859_1;
    public static final Charset responseCharset = StandardCharsets.ISO_8859_1;

    private TextEncodings() {
    }
}

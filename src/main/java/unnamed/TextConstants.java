package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Text settings shared by the app: its charset is UTF-8.
 */
public final class TextConstants {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private TextConstants() {
    }
}

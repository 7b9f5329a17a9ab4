package unnamed;

import java.io.IOException;

/**
 * Thrown when a stored file can't be read back as the data it should hold.
 */
public final class StoreCorruptionException extends IOException {
    public StoreCorruptionException(String message, Throwable cause) {
        super(message, cause);
    }
}

package unnamed;

import java.io.IOException;

/** A file storage operation that cannot be carried out. */
public final class FileException extends IOException {
    public FileException(String message) {
        super(message);
    }
}

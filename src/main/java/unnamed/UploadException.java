package unnamed;

import java.io.IOException;

/** An XHTTP upload that ended because the stream was closed or its thread interrupted. */
public final class UploadException extends IOException {
    public UploadException(String message, Throwable cause) {
        super(message, cause);
    }
}

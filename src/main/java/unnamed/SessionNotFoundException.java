package unnamed;

import java.io.IOException;

/** The XHTTP server no longer knows the session (HTTP 404 or 410). */
public final class SessionNotFoundException extends NonRetryableException {
    public SessionNotFoundException(String message) {
        super(message);
    }
}

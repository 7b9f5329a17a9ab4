package unnamed;

import java.io.IOException;

/** An XHTTP failure that retrying cannot mend (the server refused the session or the data for good). */
public class NonRetryableException extends IOException {
    public NonRetryableException(String message) {
        super(message);
    }
}

package unnamed;

import java.io.IOException;

/** A BHTTP request refused because its session was closed or its connection cancelled; never retried. */
public final class CancelledException extends IOException {
    public CancelledException(String message) {
        super(message);
    }
}

/*
 * An IOException whose getCause reports a RuntimeException held in a public field.
 */
package unnamed;

import java.io.IOException;

public final class WrappedIOException extends IOException {
    public RuntimeException cause;

    public WrappedIOException(RuntimeException cause, String message) {
        super(message);
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }

    /**
     * This form leaves cause null, so getCause returns null until the field is assigned.
     */
    public WrappedIOException(String message) {
        super(message);
    }
}

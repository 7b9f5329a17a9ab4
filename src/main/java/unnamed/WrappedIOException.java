package unnamed;

import java.io.IOException;

/**
 * Carries a runtime exception as the cause of an IO failure.
 */
public final class WrappedIOException extends IOException {
    public RuntimeException cause;

    public WrappedIOException(RuntimeException runtimeException, String str) {
        super(str);
        this.cause = runtimeException;
    }

    @Override // java.lang.Throwable
    public final Throwable getCause() {
        return this.cause;
    }

    public WrappedIOException(String str) {
        super(str);
    }
}

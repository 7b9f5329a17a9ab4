/*
 * Error handler that never returns: throw null raises NullPointerException.
 */
package unnamed;

public final class ErrorHandlerStub extends ErrorHandler {
    @Override
    public final boolean handleError(Throwable th) {
        throw null;
    }
}

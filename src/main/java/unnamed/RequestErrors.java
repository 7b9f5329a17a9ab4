package unnamed;

/** Rejects a malformed proxy request: the exception ends the client's tunnel, which logs it. */
public final class RequestErrors {
    private RequestErrors() {
    }

    public static void reject(String message) {
        throw new IllegalArgumentException(message);
    }
}

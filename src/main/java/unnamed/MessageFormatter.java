package unnamed;

/** Builds message texts and hash codes. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    /** The message for an error dialog: the text, then the throwable's own message when it has one. */
    public static String format(String message, Throwable throwable) {
        String detail = throwable.getLocalizedMessage();
        return detail == null || detail.isEmpty() ? message : message + "\n\n" + detail;
    }

    /** One step of a hash code: adds the flag's hash and multiplies. */
    public static int combine(int hash, int multiplier, boolean flag) {
        return (hash + Boolean.hashCode(flag)) * multiplier;
    }

    /**
     * x * y + y + z over a binary field; with (lambda, lambda, a) it is the left side
     * lambda^2 + lambda + a of the curve equation in lambda coordinates.
     */
    public static LazyUtils multiplyPlus(LazyUtils x, LazyUtils y, LazyUtils z) {
        return x.multiply(y).add(y).add(z);
    }
}

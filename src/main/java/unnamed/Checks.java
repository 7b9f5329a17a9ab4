package unnamed;

import com.google.common.base.Preconditions;

/** Argument checks, handed on to Guava's Preconditions. */
public final class Checks {
    private Checks() {
    }

    /** Returns value, or throws NullPointerException with message when it is null. */
    public static <T> T checkNotNull(T value, String message) {
        return Preconditions.checkNotNull(value, message);
    }

    /** Throws IllegalArgumentException with template filled by arg unless expression holds. */
    public static void checkArgument(Object arg, String template, boolean expression) {
        Preconditions.checkArgument(expression, template, arg);
    }

    /** Guava's checkElementIndex: index within [0, size). */
    public static int checkElementIndex(int index, int size) {
        return Preconditions.checkElementIndex(index, size);
    }

    /** A state the caller cannot go on from: throws IllegalStateException with message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}

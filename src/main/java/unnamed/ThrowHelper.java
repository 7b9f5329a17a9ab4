/*
 * Static helpers that throw an IllegalStateException or NullPointerException with the given
 * message; neither returns normally.
 */
package unnamed;

/** Kotlin's throw helpers: each call throws. */
public final class ThrowHelper {
    private ThrowHelper() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }
}

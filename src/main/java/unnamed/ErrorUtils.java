package unnamed;

import java.util.Iterator;

/** Error helpers for loops that collect failures. */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    /** The iterator's next failure as an unchecked throwable, the others added to it as suppressed. */
    public static RuntimeException nextAsError(Iterator<?> failures) {
        Throwable first = (Throwable) failures.next();
        RuntimeException error = first instanceof RuntimeException ? (RuntimeException) first : new RuntimeException(first);
        while (failures.hasNext()) {
            error.addSuppressed((Throwable) failures.next());
        }
        return error;
    }
}

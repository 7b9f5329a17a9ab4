package unnamed;

import java.util.List;

/** Kotlin's addAll, with the elements first and the target second. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    @SuppressWarnings("unchecked")
    public static void addAll(List<?> elements, List target) {
        target.addAll(elements);
    }
}

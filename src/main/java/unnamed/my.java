package unnamed;

import java.util.Set;

import kotlin.collections.CollectionsKt;

/** Kotlin's CollectionsKt under its shrunk name; hands on to the real class. */
public final class my {
    private my() {
    }

    public static <T> Set<T> z0(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }
}

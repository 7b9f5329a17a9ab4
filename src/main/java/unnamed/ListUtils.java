package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's list helpers. */
public final class ListUtils {
    private ListUtils() {
    }

    /** A new mutable list with the elements in order. */
    public static List toMutableList(Collection collection) {
        return CollectionsKt.toMutableList(collection);
    }

    /** A new read-only list with the elements in order. */
    public static List copyOf(List list) {
        return CollectionsKt.toList(list);
    }

    /** A new list of the elements sorted by the comparator; equal elements keep their order. */
    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }
}

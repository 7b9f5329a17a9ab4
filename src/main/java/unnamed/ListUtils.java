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

    /** Kotlin's reverseElementIndex: the element index counted from the list's end. */
    public static int mapElementIndex(int index, List list) {
        int last = list.size() - 1;
        if (index < 0 || index > last) {
            throw new IndexOutOfBoundsException("Element index " + index + " must be in range [0.." + last + "].");
        }
        return last - index;
    }

    /** Kotlin's reversePositionIndex: the insertion position counted from the list's end. */
    public static int mapPositionIndex(int index, List list) {
        int size = list.size();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Position index " + index + " must be in range [0.." + size + "].");
        }
        return size - index;
    }
}

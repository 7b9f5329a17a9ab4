package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Helpers over arrays. */
public final class ByteArrays {
    /** No bytes. */
    public static final byte[] EMPTY = new byte[0];

    private ByteArrays() {
    }

    /** True when both arrays have the same length and the same bytes. */
    public static boolean equal(byte[] first, byte[] second) {
        return Arrays.equals(first, second);
    }

    /** The bytes from index from (inclusive) to to (exclusive). */
    public static byte[] copyOfRange(byte[] bytes, int from, int to) {
        return Arrays.copyOfRange(bytes, from, to);
    }

    /** The first of the indices; a BHTTP batch is never empty. */
    public static long first(long[] values) {
        return values[0];
    }

    public static long last(long[] values) {
        return values[values.length - 1];
    }

    /** Kotlin's getOrNull: array[index], or null outside the array. */
    public static Object elementAt(int index, Object[] array) {
        return index >= 0 && index < array.length ? array[index] : null;
    }

    /** Kotlin's toList: the array's elements, in order, in a list of their own. */
    public static List asList(Object[] array) {
        return new ArrayList<>(Arrays.asList(array));
    }
}

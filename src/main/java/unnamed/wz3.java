package unnamed;

import java.util.Arrays;

/** protobuf-lite LongArrayList: the first S longs of array; U is the shared empty, frozen list. */
public final class wz3 extends ly3<Long> implements qz3 {
    public static final wz3 U = new wz3(new long[0], 0);

    static {
        U.Q = false;
    }

    private long[] array;
    public int S;

    private wz3(long[] array, int size) {
        this.array = array;
        this.S = size;
    }

    /** A mutable copy with room for capacity longs (mutableCopyWithCapacity). */
    public wz3 k(int capacity) {
        if (capacity < S) {
            throw new IllegalArgumentException();
        }
        return new wz3(Arrays.copyOf(array, capacity), S);
    }

    /** getLong. */
    public long b(int index) {
        if (index < 0 || index >= S) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + S);
        }
        return array[index];
    }

    @Override
    public Long get(int index) {
        return b(index);
    }

    @Override
    public int size() {
        return S;
    }

    @Override
    public void add(int index, Long element) {
        ensureIsMutable();
        if (index < 0 || index > S) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + S);
        }
        if (S == array.length) {
            array = Arrays.copyOf(array, S * 3 / 2 + 1);
        }
        System.arraycopy(array, index, array, index + 1, S - index);
        array[index] = element;
        S++;
        modCount++;
    }
}

package unnamed;

import java.util.Arrays;

/**
 * protobuf-lite LongArrayList: the first size longs of array; EMPTY_LIST is the shared empty,
 * frozen list.
 */
public final class LongArrayList extends AbstractProtobufList<Long> implements LongList {
    public static final LongArrayList EMPTY_LIST = new LongArrayList(new long[0], 0);

    static {
        EMPTY_LIST.isMutable = false;
    }

    private long[] array;
    public int size;

    private LongArrayList(long[] array, int size) {
        this.array = array;
        this.size = size;
    }

    /** A mutable copy with room for capacity longs (mutableCopyWithCapacity). */
    public LongArrayList mutableCopyWithCapacity(int capacity) {
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new LongArrayList(Arrays.copyOf(array, capacity), size);
    }

        public long getLong(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        return array[index];
    }

    @Override
    public Long get(int index) {
        return getLong(index);
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public void add(int index, Long element) {
        ensureIsMutable();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        if (size == array.length) {
            array = Arrays.copyOf(array, size * 3 / 2 + 1);
        }
        System.arraycopy(array, index, array, index + 1, size - index);
        array[index] = element;
        size++;
        modCount++;
    }
}

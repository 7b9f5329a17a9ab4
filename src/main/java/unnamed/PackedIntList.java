package unnamed;

/** protobuf-lite IntArrayList: the first size ints of array are the list. */
public final class PackedIntList implements IntSequence {
    public int[] array = new int[0];
    public int size;

    public int getInt(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        return array[index];
    }
}

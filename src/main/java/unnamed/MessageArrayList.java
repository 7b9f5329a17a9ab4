package unnamed;

import java.util.ArrayList;

/**
 * protobuf-lite ProtobufArrayList: an array-backed MessageList. EMPTY is the shared frozen empty
 * list that fields start with; mutableCopyWithCapacity gives the mutable copy a field is changed
 * through.
 */
public final class MessageArrayList<E> extends AbstractMessageList<E> {
    public static final MessageArrayList<Object> EMPTY = new MessageArrayList<>(new ArrayList<>(0));

    static {
        EMPTY.makeImmutable();
    }

    private final ArrayList<E> elements;

    private MessageArrayList(ArrayList<E> elements) {
        this.elements = elements;
    }

    @SuppressWarnings("unchecked")
    public static <E> MessageArrayList<E> emptyList() {
        return (MessageArrayList<E>) EMPTY;
    }

    @Override
    public MessageArrayList<E> mutableCopyWithCapacity(int capacity) {
        if (capacity < size()) {
            throw new IllegalArgumentException();
        }
        ArrayList<E> copy = new ArrayList<>(capacity);
        copy.addAll(elements);
        return new MessageArrayList<>(copy);
    }

    @Override
    public void add(int index, E element) {
        ensureIsMutable();
        elements.add(index, element);
        modCount++;
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public E remove(int index) {
        ensureIsMutable();
        E removed = elements.remove(index);
        modCount++;
        return removed;
    }

    @Override
    public E set(int index, E element) {
        ensureIsMutable();
        E old = elements.set(index, element);
        modCount++;
        return old;
    }

    @Override
    public int size() {
        return elements.size();
    }
}

/*
 * A list that can be frozen. The six bulk and object-based changes below call ensureIsMutable
 * before doing anything else, so once makeImmutable has run they throw without touching the
 * contents. Index-based changes such as add(int, E), set and remove(int) are not overridden here,
 * so a subclass provides them.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collection;

/**
 * protobuf-lite AbstractProtobufList: a list that can be frozen. While isMutable is set it takes
 * changes; after makeImmutable every change throws UnsupportedOperationException.
 */
public abstract class AbstractMessageList<E> extends AbstractList<E> implements MessageList<E> {
    /**
     * Public and starting as true, so a new list accepts changes until makeImmutable clears this
     * flag.
     */
    public boolean isMutable = true;

    @Override
    public boolean isModifiable() {
        return isMutable;
    }

    @Override
    public final void makeImmutable() {
        isMutable = false;
    }

    /** Throws UnsupportedOperationException once the list is frozen. */
    protected void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean add(E element) {
        ensureIsMutable();
        // AbstractList.add appends through add(size(), element), which throws
        // UnsupportedOperationException unless the subclass overrides that method.
        return super.add(element);
    }

    @Override
    public boolean addAll(Collection<? extends E> values) {
        ensureIsMutable();
        return super.addAll(values);
    }

    @Override
    public void clear() {
        ensureIsMutable();
        // AbstractList.clear removes the elements through removeRange, so on a mutable list it
        // still needs the subclass's remove(int).
        super.clear();
    }

    @Override
    public boolean remove(Object element) {
        ensureIsMutable();
        return super.remove(element);
    }

    @Override
    public boolean removeAll(Collection<?> values) {
        ensureIsMutable();
        return super.removeAll(values);
    }

    @Override
    public boolean retainAll(Collection<?> values) {
        ensureIsMutable();
        return super.retainAll(values);
    }
}

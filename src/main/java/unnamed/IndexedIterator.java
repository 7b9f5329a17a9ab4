/*
 * Shows the backing list in reverse. Each forward step here is a backward step of the delegate,
 * and indices are mirrored through size - 1.
 */
package unnamed;

import java.util.ListIterator;

/**
 * Kotlin's ReversedList iterator: walks IndexCheckedList's backing list from its end, starting at
 * the list's position index.
 */
public final class IndexedIterator implements ListIterator {
    private final IndexCheckedList list;
    private final ListIterator delegate;

    public IndexedIterator(IndexCheckedList list, int index) {
        this.list = list;
        this.delegate = list.backingList.listIterator(ListUtils.mapPositionIndex(index, list));
    }

    @Override
    public boolean hasNext() {
        return delegate.hasPrevious();
    }

    @Override
    public boolean hasPrevious() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.previous();
    }

    @Override
    public Object previous() {
        return delegate.next();
    }

    @Override
    public int nextIndex() {
        // With size 5 and the delegate at the end (previousIndex 4), nextIndex is 5 - 1 - 4 = 0.
        return list.size() - 1 - delegate.previousIndex();
    }

    @Override
    public int previousIndex() {
        return list.size() - 1 - delegate.nextIndex();
    }

    @Override
    public void remove() {
        delegate.remove();
    }

    @Override
    public void set(Object element) {
        delegate.set(element);
    }

    @Override
    public void add(Object element) {
        delegate.add(element);
        // delegate.add leaves its cursor after the new element, where this iterator's next() would
        // return it. Stepping back makes previous() return it instead.
        delegate.previous();
    }
}

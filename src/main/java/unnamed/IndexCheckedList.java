/*
 * List wrapper that sends indexed add through ListUtils.mapPositionIndex, and get, set and
 * removeAt through ListUtils.mapElementIndex, each given this list, then delegates to the backing
 * list at the returned index. size and clear delegate directly, and every iterator is an
 * IndexedIterator over this wrapper.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class IndexCheckedList extends AbstractListBase {

    public final List backingList;

    public IndexCheckedList(List list) {
        super(0);
        this.backingList = list;
    }

    @Override
    public final int size() {
        return backingList.size();
    }

    @Override
    public final void add(int index, Object obj) {
        index = ListUtils.mapPositionIndex(index, this);
        backingList.add(index, obj);
    }

    @Override
    public final Object removeAt(int index) {
        index = ListUtils.mapElementIndex(index, this);
        return backingList.remove(index);
    }

    @Override
    public final void clear() {
        backingList.clear();
    }

    @Override
    public final Object get(int index) {
        index = ListUtils.mapElementIndex(index, this);
        return backingList.get(index);
    }

    @Override
    public final Iterator iterator() {
        return new IndexedIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator() {
        return new IndexedIterator(this, 0);
    }

    @Override
    public final Object set(int index, Object obj) {
        index = ListUtils.mapElementIndex(index, this);
        return backingList.set(index, obj);
    }

    @Override
    public final ListIterator listIterator(int index) {
        // Starts at the given index, while iterator() and listIterator() both start at 0.
        return new IndexedIterator(this, index);
    }
}

/*
 * An iterator over exactly one value, which may be null. The first next returns it, later calls
 * fail, and remove is always rejected.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class SingleValueIterator implements Iterator, KMappedMarker {
    /**
     * True until next has handed out the value; nothing sets it back.
     */
    public boolean pending = true;
    public final Object value;

    public SingleValueIterator(Object obj) {
        this.value = obj;
    }

    @Override
    public final boolean hasNext() {
        return this.pending;
    }

    @Override
    public final Object next() {
        if (this.pending) {
            this.pending = false;
            return this.value;
        }
        // Every next call after the first reaches this failure path instead of returning a value.
        ErrorHandler.raiseNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

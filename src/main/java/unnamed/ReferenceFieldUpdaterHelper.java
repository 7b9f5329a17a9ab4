/*
 * Implements the LazyUtils field operations on node and holder objects through five
 * AtomicReferenceFieldUpdater instances supplied by the caller. The setters use lazySet, an
 * ordered write that other threads need not see immediately. Each cas method retries compareAndSet
 * only while the field still holds the expected value, and returns false once the field has
 * changed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ReferenceFieldUpdaterHelper extends LazyUtils {

    public final AtomicReferenceFieldUpdater threadUpdater;

    public final AtomicReferenceFieldUpdater nextUpdater;

    public final AtomicReferenceFieldUpdater prevUpdater;

    public final AtomicReferenceFieldUpdater stateUpdater;

    public final AtomicReferenceFieldUpdater valueUpdater;

    public ReferenceFieldUpdaterHelper(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater prevUpdater, AtomicReferenceFieldUpdater stateUpdater, AtomicReferenceFieldUpdater valueUpdater) {

        super(3);

        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.prevUpdater = prevUpdater;
        this.stateUpdater = stateUpdater;
        this.valueUpdater = valueUpdater;

    }

    @Override
    public final void setNext(Node node, Node node2) {
        // Uses lazySet rather than a volatile set: the write keeps its order relative to earlier
        // writes but may become visible to other threads later.
        nextUpdater.lazySet(node, node2);
    }

    @Override
    public final void setThread(Node node, Thread n) {
        threadUpdater.lazySet(node, n);
    }

    @Override
    public final boolean casState(Holder holder, StateValue stateValue, StateValue stateValue2) {

        AtomicReferenceFieldUpdater updater;

        do {

            updater = stateUpdater;

            // The loop repeats only while the field still equals the expected state after a failed
            // attempt. Example: expecting A when the field holds A succeeds and returns true; if
            // the field holds B, the attempt fails, the loop condition is false and the method
            // returns false.
            if (updater.compareAndSet(holder, stateValue, stateValue2)) {
                return true;
            }
        } while (updater.get(holder) == stateValue);

        return false;
    }

    @Override
    public final boolean casValue(Holder holder, Object expect, Object update) {
        AtomicReferenceFieldUpdater updater;
        do {
            updater = valueUpdater;
            // Follows the same retry rule as casState, applied to the value field of the holder.
            if (updater.compareAndSet(holder, expect, update)) {
                return true;
            }
        } while (updater.get(holder) == expect);
        return false;
    }

    @Override
    public final boolean casPrev(Holder holder, Node node, Node node2) {

        AtomicReferenceFieldUpdater updater;

        do {


            updater = prevUpdater;

            // Follows the same retry rule as casState, applied to the prev field of the holder.
            if (updater.compareAndSet(holder, node, node2)) {
                return true;
            }

        } while (updater.get(holder) == node);

        return false;
    }



}

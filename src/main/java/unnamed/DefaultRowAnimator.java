/*
 * Keeps a row animator's queues as eight final lists, each created empty, so any code using them
 * must clear and refill them in place rather than replace them.
 */
package unnamed;

import java.util.ArrayList;

/** recyclerview's DefaultItemAnimator: its pending, batched and running animations. */
public class DefaultRowAnimator extends RowAnimator {
    public final ArrayList<RowHolder> pendingRemovals = new ArrayList<>();
    public final ArrayList<RowHolder> pendingAdditions = new ArrayList<>();
    public final ArrayList<PendingMove> pendingMoves = new ArrayList<>();
    public final ArrayList<PendingChange> pendingChanges = new ArrayList<>();
    /**
     * Each element of these three lists is itself a raw ArrayList.
     */
    public final ArrayList<ArrayList> additionsList = new ArrayList<>();
    public final ArrayList<ArrayList> movesList = new ArrayList<>();
    public final ArrayList<ArrayList> changesList = new ArrayList<>();
    public final ArrayList<RowHolder> removeAnimations = new ArrayList<>();
}

/*
 * A Runnable posted for a RecyclerView that does one of two jobs chosen by type. Type 0 flushes
 * pending adapter updates; any other value starts the DefaultRowAnimator's queued animations in
 * phases. Removals fade at once. Moves and changes wait for the remove duration if any removal
 * ran. Additions wait for removals plus the longer of the move and change durations. Each
 * non-empty pending list is copied into a batch, registered in the animator's matching list and
 * cleared, so later requests queue separately. At the end postedAnimatorRunner is reset so another
 * runner can be posted.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;


import java.util.ArrayList;
import java.util.WeakHashMap;

public final class RecyclerRunnable implements Runnable {
    public final int type;
    public final RecyclerView recyclerView;

    public RecyclerRunnable(RecyclerView recyclerView, int i) {
        this.type = i;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        int i = this.type;
        RecyclerView recyclerView = this.recyclerView;
        switch (i) {
            case 0:
                // Applies pending updates, or requests/defers a layout when that is not possible yet.
                if (recyclerView.firstLayoutComplete && !recyclerView.isLayoutRequested()) {
                    // Reached only after the first layout has completed and with no layout request
                    // outstanding; otherwise this case returns without doing anything. A detached
                    // view gets a layout request instead of an immediate update pass.
                    if (!recyclerView.isAttached) {
                        recyclerView.requestLayout();
                        return;
                    } else if (recyclerView.layoutSuppressed) {
                        recyclerView.layoutWasDeferred = true;
                        return;
                    } else {
                        recyclerView.consumePendingUpdateOperations();
                        return;
                    }
                }
                return;
            default:
                // Starts pending animations: removals first, then moves and changes, then additions.
                RowAnimator animator = recyclerView.itemAnimator;
                if (animator != null) {
                    // The cast assumes the installed animator is a DefaultRowAnimator; any other
                    // type throws ClassCastException here.
                    DefaultRowAnimator rowAnimator = (DefaultRowAnimator) animator;
                    // removeDuration sets how long each fade lasts and also how long the later
                    // phases wait.
                    long duration = rowAnimator.removeDuration;
                    ArrayList removals = rowAnimator.pendingRemovals;
                    // These empty flags are read before any list is cleared, so the later phases
                    // still know what was pending when the run started.
                    boolean removalsEmpty = removals.isEmpty();
                    ArrayList moves = rowAnimator.pendingMoves;
                    boolean movesEmpty = moves.isEmpty();
                    ArrayList changes = rowAnimator.pendingChanges;
                    boolean changesEmpty = changes.isEmpty();
                    ArrayList additions = rowAnimator.pendingAdditions;
                    boolean additionsEmpty = additions.isEmpty();
                    // With nothing pending, no animation starts, but the posted flag is still
                    // reset below.
                    if (!removalsEmpty || !movesEmpty || !additionsEmpty || !changesEmpty) {
                        int size = removals.size();
                        // Each removed holder is recorded in removeAnimations before its fade to
                        // alpha 0 starts. Its listener gets the animator, holder, property
                        // animator and view.
                        for (int index = 0; index < size; index++) {
                            RowHolder holder = (RowHolder) removals.get(index);
                            View view = holder.itemView;
                            ViewPropertyAnimator animate = view.animate();
                            rowAnimator.removeAnimations.add(holder);
                            animate.setDuration(duration).alpha(0.0f).setListener(new RemoveAnimationListener(rowAnimator, holder, animate, view)).start();
                        }
                        removals.clear();
                        if (!movesEmpty) {
                            // The batch is a separate copy, so clearing moves for new requests
                            // does not empty the batch being animated.
                            ArrayList moveBatch = new ArrayList();
                            moveBatch.addAll(moves);
                            rowAnimator.movesList.add(moveBatch);
                            moves.clear();
                            PendingAnimationRunner moveRunner = new PendingAnimationRunner(rowAnimator, moveBatch, 0);
                            // If removals ran, moves are posted on the first moved item's view
                            // after removeDuration, so rows slide only once the removed rows have
                            // faded. Otherwise the moves start immediately.
                            if (!removalsEmpty) {
                                View moveView = ((PendingMove) moveBatch.get(0)).holder.itemView;
                                WeakHashMap viewAnimators = ViewAnimationSupport.viewAnimators;
                                moveView.postOnAnimationDelayed(moveRunner, duration);
                            } else {
                                moveRunner.run();
                            }
                        }
                        if (!changesEmpty) {
                            ArrayList changeBatch = new ArrayList();
                            changeBatch.addAll(changes);
                            rowAnimator.changesList.add(changeBatch);
                            changes.clear();
                            PendingAnimationRunner changeRunner = new PendingAnimationRunner(rowAnimator, changeBatch, 1);
                            // Changes follow the same rule as moves: they wait for removeDuration
                            // only when removals ran.
                            if (!removalsEmpty) {
                                View changeView = ((PendingChange) changeBatch.get(0)).holder.itemView;
                                WeakHashMap viewAnimators = ViewAnimationSupport.viewAnimators;
                                changeView.postOnAnimationDelayed(changeRunner, duration);
                            } else {
                                changeRunner.run();
                            }
                        }
                        if (!additionsEmpty) {
                            ArrayList additionBatch = new ArrayList();
                            additionBatch.addAll(additions);
                            rowAnimator.additionsList.add(additionBatch);
                            additions.clear();
                            PendingAnimationRunner additionRunner = new PendingAnimationRunner(rowAnimator, additionBatch, 2);
                            // Additions start at once only when no removal, move or change was
                            // pending.
                            if (removalsEmpty && movesEmpty && changesEmpty) {
                                additionRunner.run();
                            } else {
                                long removeDelay = removalsEmpty ? 0L : duration;
                                // For example, with removeDuration 120, moveDuration 250 and
                                // changeDuration 200, all pending, the delay is max(250, 200) +
                                // 120 = 370. With only moves pending it is max(250, 0) + 0 = 250.
                                long delay = Math.max(!movesEmpty ? rowAnimator.moveDuration : 0L, !changesEmpty ? rowAnimator.changeDuration : 0L) + removeDelay;
                                // Addition batches hold RowHolder objects directly, while move and
                                // change batches hold wrappers whose holder field is read.
                                View additionView = ((RowHolder) additionBatch.get(0)).itemView;
                                WeakHashMap viewAnimators = ViewAnimationSupport.viewAnimators;
                                additionView.postOnAnimationDelayed(additionRunner, delay);
                            }
                        }
                    }
                }
                // Reset on every path of this case, including when no animator is set.
                recyclerView.postedAnimatorRunner = false;
                return;
        }
    }
}

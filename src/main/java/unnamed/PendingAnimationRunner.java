/*
 * Starts a ViewPropertyAnimator on the view of each item in one queued batch, with the
 * DefaultRowAnimator's duration for the batch's kind. It then empties the batch and takes it out
 * of the animator's matching list of moves, changes or additions.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * Runs one batch of a DefaultRowAnimator: kind 0 moves (back to no translation), 1 changes (back
 * to full alpha, no translation), 2 additions (fade in); then drops the batch.
 */
public final class PendingAnimationRunner implements Runnable {
    public final DefaultRowAnimator animator;
    public final ArrayList batch;
    public final int kind;

    public PendingAnimationRunner(DefaultRowAnimator animator, ArrayList batch, int kind) {
        this.animator = animator;
        this.batch = batch;
        this.kind = kind;
    }

    @Override
    public void run() {
        for (Object item : batch) {
            switch (kind) {
                // Kind 0 items must be PendingMove, kind 1 PendingChange and any other kind
                // RowHolder; a mismatch throws ClassCastException.
                case 0:
                    ((PendingMove) item).holder.itemView.animate().translationX(0f).translationY(0f).setDuration(animator.moveDuration).start();
                    break;
                case 1:
                    View view = ((PendingChange) item).holder.itemView;
                    view.animate().alpha(1f).translationX(0f).translationY(0f).setDuration(animator.changeDuration).start();
                    break;
                default:
                    ((RowHolder) item).itemView.animate().alpha(1f).setDuration(animator.addDuration).start();
                    break;
            }
        }
        // The batch is cleared after the loop, not inside it, since changing a list while
        // iterating over it would throw ConcurrentModificationException.
        batch.clear();
        (kind == 0 ? animator.movesList : kind == 1 ? animator.changesList : animator.additionsList).remove(batch);
    }
}

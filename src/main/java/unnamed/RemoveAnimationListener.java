/*
 * Cleans up after a row's remove animation in a DefaultRowAnimator. When the view's
 * ViewPropertyAnimator ends, it detaches itself, restores full opacity and drops the holder from
 * the running removals.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/** Ends a row's remove animation: restores the view and drops the row from the running removals. */
public final class RemoveAnimationListener extends AnimatorListenerAdapter {
    public final DefaultRowAnimator animator;
    public final RowHolder holder;
    public final ViewPropertyAnimator animation;
    public final View view;

    public RemoveAnimationListener(DefaultRowAnimator animator, RowHolder holder, ViewPropertyAnimator animation, View view) {
        this.animator = animator;
        this.holder = holder;
        this.animation = animation;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator a) {
        // A ViewPropertyAnimator keeps its listener for later animations of the same view, so
        // clearing it here stops this cleanup from running again.
        animation.setListener(null);
        view.setAlpha(1f);
        animator.removeAnimations.remove(holder);
    }
}

package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * recyclerview's RecyclerView, reduced to the package-private members RecyclerRunnable reads:
 * first layout done, attached, layout suppressed, layout deferred, the item animator, animator
 * runner posted and consumePendingUpdateOperations.
 */
public abstract class RecyclerView extends ViewGroup {
    public boolean firstLayoutComplete;
    public boolean isAttached;
    public boolean layoutSuppressed;
    public boolean layoutWasDeferred;
    public boolean postedAnimatorRunner;
    public RowAnimator itemAnimator;

    public RecyclerView(Context context) {
        super(context);
    }

    public abstract void consumePendingUpdateOperations();
}

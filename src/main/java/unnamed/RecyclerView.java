package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * recyclerview's RecyclerView, reduced to the package-private members RecyclerRunnable reads:
 * first layout done (n0), attached (l0), layout suppressed (q0), layout deferred (p0), the item
 * animator (E0), animator runner posted (b1) and consumePendingUpdateOperations (m).
 */
public abstract class RecyclerView extends ViewGroup {
    public boolean n0;
    public boolean l0;
    public boolean q0;
    public boolean p0;
    public boolean b1;
    public RowAnimator E0;

    public RecyclerView(Context context) {
        super(context);
    }

    public abstract void m();
}

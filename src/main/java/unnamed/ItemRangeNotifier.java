/*
 * Forwards each range notice unchanged to the held adapter. Callers give a start position and a
 * row count.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Tells a RecyclerView adapter's observers which rows changed, were removed or were inserted. */
public final class ItemRangeNotifier {
    public final RecyclerView.Adapter<?> adapter;

    public ItemRangeNotifier(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    /**
     * The payload is passed on for a partial rebind; a null payload asks for a full rebind.
     */
    public void notifyChanged(int start, int count, Object payload) {
        adapter.notifyItemRangeChanged(start, count, payload);
    }

    public void notifyRemoved(int start, int count) {
        adapter.notifyItemRangeRemoved(start, count);
    }

    public void notifyInserted(int start, int count) {
        adapter.notifyItemRangeInserted(start, count);
    }
}

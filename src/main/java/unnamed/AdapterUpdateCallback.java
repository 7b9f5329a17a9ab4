/*
 * Forwards each ListUpdateCallback event unchanged to an AdapterListUpdateCallback, which calls
 * the adapter's matching notifyItemRange method. kind is stored but no method here reads it.
 */
package unnamed;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

/** Hands a list differ's updates to an adapter, as RecyclerView's AdapterListUpdateCallback does. */
public final class AdapterUpdateCallback implements ListUpdateCallback {
    public final int kind;
    private final AdapterListUpdateCallback delegate;

    public AdapterUpdateCallback(int kind, RecyclerView.Adapter<?> adapter) {
        this.kind = kind;
        // The delegate is built once, so every update goes to the adapter given to the
        // constructor.
        this.delegate = new AdapterListUpdateCallback(adapter);
    }

    @Override
    public void onInserted(int position, int count) {
        delegate.onInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        delegate.onRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        delegate.onMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        // The payload is passed through, so the adapter can rebind the changed items partially
        // instead of in full.
        delegate.onChanged(position, count, payload);
    }
}

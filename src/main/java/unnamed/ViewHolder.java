package unnamed;

import android.view.View;

/**
 * The main screen's current binding: its root, the native views (refs) or the WebView variant,
 * the layout's flags, and the scope whose close releases the presenter.
 */
public final class ViewHolder {
    public final View root;
    public final ViewRef refs;
    public final VariantHolder variant;
    public final int handle;
    public final Scope scope;

    public ViewHolder(View root, ViewRef refs, VariantHolder variant, int handle) {
        this(root, refs, variant, handle, null);
    }

    public ViewHolder(View root, ViewRef refs, VariantHolder variant, int handle, TaskDispatcher onClose) {
        this.root = root;
        this.refs = refs;
        this.variant = variant;
        this.handle = handle;
        // Without a close task there is nothing to release.
        this.scope = () -> {
            if (onClose != null) {
                onClose.invoke();
            }
        };
    }

    /** What a binding holds on to until it is torn down. */
    public interface Scope {
        void close();
    }

    /** Runs the callback on the root view's thread, after the current frame. */
    public void post(Runnable callback) {
        root.post(callback);
    }
}

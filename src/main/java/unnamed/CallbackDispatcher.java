package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/** Deferred callbacks on one target, the one run picked by kind. */
public final class CallbackDispatcher implements Runnable, EventHandler {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18: {
                // Tears down a main-screen binding: its root leaves its parent and its WebViews
                // are destroyed, so their JavaScript bridges stop answering.
                ViewHolder holder = (ViewHolder) target;
                View root = holder.root;
                if (root.getParent() instanceof ViewGroup) {
                    ((ViewGroup) root.getParent()).removeView(root);
                }
                if (root instanceof WebView) {
                    ((WebView) root).destroy();
                }
                if (holder.refs != null) {
                    holder.refs.contentView.destroy();
                }
                return;
            }
            default:
                throw new IllegalStateException("No callback for kind " + kind);
        }
    }

    /** Kind 13: the update of a ConnectionController's settings for a new state (target). */
    @Override
    public Object invoke(Object settings) {
        if (kind == 13) {
            // Once connected, an earlier error and its message no longer apply.
            return target == ConnectionState.Connected ? new ConnectionSettings(false, null) : settings;
        }
        throw new IllegalStateException("No update for kind " + kind);
    }
}

package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * An AndroidX Fragment as its manager's lifecycle dispatcher and Glide see it: the manager it is
 * added to, the manager of its children and its lifecycle.
 */
public final class BrowserHolder {
    public ScreenManager parentManager;
    public ScreenManager childManager;
    public Lifecycle lifecycle;

    /** The manager this fragment is added to; throws when it is in none. */
    public ScreenManager getParentManager() {
        if (parentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return parentManager;
    }
}

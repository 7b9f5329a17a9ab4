/*
 * The bookkeeping of one lifecycle owner's saved state: providers keyed in insertion order, a lock
 * object, flags for attachment and restoration, and the restored Bundle. performAttach only checks
 * the owner's lifecycle state and sets attached.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedHashMap;
import java.util.Map;

/** The saved-state registry's state (androidx.savedstate SavedStateRegistryImpl). */
public final class SavedStateOwner {
    public final LifecycleOwner lifecycleOwner;
    public final Object lock = new Object();
    /** Keyed SavedStateProvider providers. */
    public final Map providers = new LinkedHashMap();
    public boolean attached;
    public boolean isRestored;
    public Bundle restoredState;

    public SavedStateOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /** Allowed only while the owner's lifecycle is INITIALIZED. */
    public void performAttach() {
        // The state is checked first, so a call made after the owner has left INITIALIZED throws
        // and leaves attached unchanged.
        if (lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        attached = true;
    }
}

package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/** The saved-state registry's state (androidx.savedstate SavedStateRegistryImpl). */
public final class SavedStateOwner {
    public final mq1 lifecycleOwner;
    public final Object lock = new Object();
    /** Keyed ru2 providers. */
    public final Map providers = new LinkedHashMap();
    public boolean attached;
    public boolean isRestored;
    public Bundle restoredState;

    public SavedStateOwner(mq1 lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /** Allowed only while the owner's lifecycle is INITIALIZED. */
    public void performAttach() {
        if (((pq1) lifecycleOwner.i()).h != bq1.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        attached = true;
    }
}

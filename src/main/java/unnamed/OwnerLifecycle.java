package unnamed;

import androidx.lifecycle.Lifecycle;

/** The AndroidX Lifecycle of a screen that owns image requests. */
public abstract class OwnerLifecycle extends Lifecycle {
}

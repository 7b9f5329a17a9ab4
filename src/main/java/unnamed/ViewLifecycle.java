package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/** The lifecycle of a dialog fragment's bound views, moved along by DialogHolder. */
public final class ViewLifecycle implements LifecycleOwner {
    private final LifecycleRegistry registry = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    public void handle(Lifecycle.Event event) {
        registry.handleLifecycleEvent(event);
    }
}

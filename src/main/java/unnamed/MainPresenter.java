package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.function.Consumer;

/**
 * The main screen's presenter: a lifecycle owner that follows its host until destroy(), so every
 * observer of one screen binding ends with it; it carries the screen state and the errors.
 */
public final class MainPresenter implements LifecycleOwner {
    private final ExecutorHost host;
    private final LifecycleRegistry registry = new LifecycleRegistry(this);
    private final LifecycleEventObserver follower;
    public final StateFlowHolder<ViewModelState> state = new StateFlowHolder<>();
    public final StateFlowHolder<String> errors = new StateFlowHolder<>();
    /** Delivers a screen state to the state observers. */
    public final Consumer<ViewModelState> sink = state::set;

    public MainPresenter(ExecutorHost host) {
        this.host = host;
        this.follower = (source, event) -> registry.handleLifecycleEvent(event);
        host.getLifecycle().addObserver(follower);
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    /** Reports an error to the error observers. */
    public void report(String error) {
        errors.set(error);
    }

    /** Stops following the host and ends this lifecycle, which removes every observer bound to it. */
    public void destroy() {
        host.getLifecycle().removeObserver(follower);
        if (registry.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            registry.setCurrentState(Lifecycle.State.DESTROYED);
        }
    }
}

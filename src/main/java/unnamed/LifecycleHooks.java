package unnamed;

import kotlin.jvm.functions.Function1;

/** Observes a presenter's own streams for as long as the presenter lives. */
public final class LifecycleHooks {
    private LifecycleHooks() {
    }

    /** Each screen state the presenter receives goes to the function. */
    public static void observeState(MainPresenter presenter, Function1 function) {
        presenter.state.observe(presenter, new ObserverWrapper(function, 6));
    }

    /** Each error the presenter reports goes to the function. */
    public static void observeError(MainPresenter presenter, Function1 function) {
        presenter.errors.observe(presenter, new ObserverWrapper(function, 6));
    }
}

package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * View model of the settings screen.
 */
public final class SettingsViewModel extends ViewModel {
    /** The last action submitted from the screen. */
    public final StateFlowHolder<Object> actions = new StateFlowHolder<>();

    public void submit(Object action) {
        actions.set(action);
    }
}

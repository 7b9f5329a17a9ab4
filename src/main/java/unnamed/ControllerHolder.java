package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * Keeps the current switch state and publishes each new one; for the config import screen also the
 * controllers its switches act on: the hotspot settings, the airplane mode toggle, and what runs
 * when that toggle turns out not to be on.
 */
public final class ControllerHolder {
    public SwitchState currentState = new SwitchState("INACTIVE", null, false, false, false);
    public final MutableLiveData<SwitchState> stateUpdates = new MutableLiveData<>();
    /** Crashlytics' controller, when this holder plays Crashlytics' core. */
    public CrashlyticsController controller;
    public NotificationPrefs prefs;
    public DeactivatableState deactivatable;
    public Runnable fallback;

    /** The current switch state. */
    public SwitchState current() {
        return currentState;
    }

    /** Makes state the current one and publishes it (on the main thread). */
    public void publish(SwitchState state) {
        currentState = state;
        stateUpdates.setValue(state);
    }
}

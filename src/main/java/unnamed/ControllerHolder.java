package unnamed;

import androidx.lifecycle.MutableLiveData;

/** Keeps the current switch state and publishes each new one. */
public final class ControllerHolder {
    public ConnectionState2 currentState = new ConnectionState2("INACTIVE", null, false, false, false);
    public final MutableLiveData<ConnectionState2> stateUpdates = new MutableLiveData<>();
    /** Crashlytics' controller, when this holder plays Crashlytics' core. */
    public CrashlyticsController controller;
}

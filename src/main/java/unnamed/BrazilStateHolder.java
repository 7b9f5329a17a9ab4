package unnamed;

import androidx.lifecycle.MutableLiveData;

/** Holds the main screen's UI actions (logger, menu, rewarded ad) for the screen to take once each. */
public final class BrazilStateHolder {
    public final MutableLiveData<ConsumableEvent> actions = new MutableLiveData<>();

    /** Publishes the action; call on the main thread. */
    public void dispatch(UiAction action) {
        actions.setValue(new ConsumableEvent(action));
    }
}

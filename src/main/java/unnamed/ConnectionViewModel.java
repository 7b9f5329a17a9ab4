package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** View model of the connection screen: its enabled state and the event that it is ready. */
public final class ConnectionViewModel extends ViewModel {
    public final MutableLiveData<Boolean> enabledState = new MutableLiveData<>();
    public final SignalEvent readyEvent = new SignalEvent();
    public final LifecycleOwner lifecycleOwner;

    public ConnectionViewModel(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }
}

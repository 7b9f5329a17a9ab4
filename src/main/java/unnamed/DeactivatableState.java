package unnamed;

import android.content.Context;
import android.os.SystemClock;

/**
 * A state that can be switched off: the airplane mode toggle, with the system's airplane mode as
 * last read, the items shown with it, and the request in flight with its last error.
 */
public final class DeactivatableState {
    public final Context context;
    /** Shared by reference with the screen, so it is refilled in place. */
    public final ListHolder<Object> holder = new ListHolder<>();
    public final StateFlowHolder<Boolean> airplane = new StateFlowHolder<>(false);
    public Object pending;
    public Throwable lastError;
    /** elapsedRealtime of the last update, 0 before the first. */
    public long lastRefresh;

    public DeactivatableState(Context context) {
        this.context = context;
    }

    /** Notes that an update arrived now. */
    public void refresh() {
        lastRefresh = SystemClock.elapsedRealtime();
    }

    public void setAirplane(boolean on) {
        airplane.set(on);
    }
}

package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.provider.Settings;

/**
 * A state that can be switched off: the airplane mode toggle, with the system's airplane mode as
 * last read, the items shown with it, and the request in flight with its last error.
 */
public final class DeactivatableState {
    public final Context context;
    /** Shared by reference with the screen, so it is refilled in place. */
    public final ListHolder<Object> holder = new ListHolder<>();
    public final StateFlowHolder<Boolean> airplane = new StateFlowHolder<>(false);
    /** Airplane mode as last read (the value of airplane). */
    public boolean active;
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
        active = on;
        airplane.set(on);
    }

    /**
     * Asks for airplane mode off while it is on, through the app's assistant (BranchLambda branch
     * 5, as DtAirplaneDeactivate does); true when it was asked.
     */
    public boolean deactivate() {
        boolean on = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        setAirplane(on);
        if (on) {
            new BranchLambda(5, this, new SwitchState("", "", false, false, false)).get();
        }
        return on;
    }
}

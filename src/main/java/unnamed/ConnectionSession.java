package unnamed;

import android.content.Context;

/**
 * The connection's side of the main screen: the log console, the gate that airplane mode
 * requests pass, and whether the screen is active.
 */
public final class ConnectionSession {
    public final Context context;
    public final KeyValueStore store;
    public final LogStore console;
    public final RequestGate gate = new RequestGate();
    public ActivitySnapshot snapshot = new ActivitySnapshot(false);
    public final StateFlowHolder<ActivitySnapshot> snapshots = new StateFlowHolder<>(snapshot);

    public ConnectionSession(Context context, KeyValueStore store, LogStore console) {
        this.context = context;
        this.store = store;
        this.console = console;
    }

    /** Only when the app config allows it (APP_AIRPLANE_MODE). */
    public boolean canToggleAirplaneMode() {
        return store.getBoolean("APP_AIRPLANE_MODE", false);
    }

    /**
     * Asks the app's receiver for airplane mode on and, APP_AIRPLANE_MODE_TIMEOUT seconds later
     * (default 1), off again. While the gate is closed the request is parked in it.
     */
    public void toggleAirplaneMode() {
        Runnable request = () -> {
            EventAction.AirplaneModeRequest.dispatch(context, "1");
            try {
                Thread.sleep(store.getInt("APP_AIRPLANE_MODE_TIMEOUT", 1) * 1000L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // Airplane mode is switched off again even when the wait was cut short.
            EventAction.AirplaneModeRequest.dispatch(context, "0");
        };
        if (gate.isOpen) {
            gate.submit(request);
        } else {
            gate.pendingRequest = request;
        }
    }
}

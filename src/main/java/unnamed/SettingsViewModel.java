package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * View model of the settings screen and of the config import screen: the actions submitted from
 * them, the import screen's events for its fragment to act on, and its VPN actions.
 */
public final class SettingsViewModel extends ViewModel {
    /** The last action submitted from the screen. */
    public final StateFlowHolder<Object> actions = new StateFlowHolder<>();
    /** The last event for the screen's fragment (AddRouteClick), null once taken. */
    public final StateFlowHolder<Object> events = new StateFlowHolder<>();

    public void submit(Object action) {
        actions.set(action);
    }

    /**
     * Submits the action and carries it out on the app's VPN connection, the one the main
     * screen's toggle drives: ConnectAction starts it unless it is up or on its way up,
     * DisconnectAction stops it unless it is down, RetryAction starts it afresh (stopped first
     * when it is up).
     */
    public void dispatch(Object action) {
        submit(action);
        ConnectionController connection = AppGlobals.resolve(AppComponent.class).connection;
        if (action == ConnectAction.INSTANCE) {
            if (!connection.isActive()) {
                connection.start();
            }
        } else if (action == DisconnectAction.INSTANCE) {
            if (connection.isActive()) {
                connection.stop();
            }
        } else if (action == RetryAction.INSTANCE) {
            connection.restart();
        }
    }
}

package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * View model of the main screen (its dialogs, navigation, connection and events) and of the
 * app update state.
 */
public final class UpdateViewModel extends ViewModel {
    /** The connection snapshot (ConnectionSnapshot) that the screen shows. */
    public final StateFlowHolder<Object> machine = new StateFlowHolder<>();
    public final ScreenDialogs dialogs = new ScreenDialogs();
    public final ScreenNavigator navigator = new ScreenNavigator();
    /** What the main screen hands to its page. */
    public final StateFlowHolder<String> published = new StateFlowHolder<>();
    private ConnectionSession connection;
    /** Who the signal effects are applied for. */
    public Object owner;

    /** The app's VPN connection. */
    public ConnectionController getManager() {
        return AppGlobals.resolve(AppComponent.class).connection;
    }

    /** Made on first use from the app's context, config store and log. */
    public synchronized ConnectionSession connection() {
        if (connection == null) {
            AppComponent app = AppGlobals.resolve(AppComponent.class);
            connection = new ConnectionSession(app.context, app.store, app.logs);
        }
        return connection;
    }

    /** Hands a signal effect on to the page. */
    public void applySignalEffect(Object effect) {
        published.set(String.valueOf(effect));
    }

    /** Connects again with the selected config. */
    public void retry() {
        getManager().start();
    }
}

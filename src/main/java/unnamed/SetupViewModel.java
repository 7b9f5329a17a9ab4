package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The first-run setup's steps: whether the notification permission must be asked and asking it,
 * whether setup is done, starting the app's work, and marking setup done.
 */
public final class SetupViewModel {
    public final Function0<?> needsNotificationPermission;
    public final Function0<?> requestNotificationPermission;
    public final Function0<?> isInitialized;
    public final Function0<?> startApp;
    public final Function0<?> markInitialized;

    public SetupViewModel(Function0<?> needsNotificationPermission, Function0<?> requestNotificationPermission,
            Function0<?> isInitialized, Function0<?> startApp, Function0<?> markInitialized) {
        this.needsNotificationPermission = needsNotificationPermission;
        this.requestNotificationPermission = requestNotificationPermission;
        this.isInitialized = isInitialized;
        this.startApp = startApp;
        this.markInitialized = markInitialized;
    }

    /**
     * Runs the setup: on the first run, asks the notification permission where it must be asked
     * and marks setup done; then starts the app's work.
     */
    public void run() {
        if (!(Boolean) isInitialized.invoke()) {
            if ((Boolean) needsNotificationPermission.invoke()) {
                requestNotificationPermission.invoke();
            }
            markInitialized.invoke();
        }
        startApp.invoke();
    }
}

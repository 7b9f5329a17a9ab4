package unnamed;

/** The main screen's navigation: the targets its two hosts go to, and the named actions it runs. */
public final class ScreenNavigator {
    public final StateFlowHolder<String> firstTarget = new StateFlowHolder<>();
    public final StateFlowHolder<String> secondTarget = new StateFlowHolder<>();

    /** Runs the action that the app registered under the action's name (Notifier.actions). */
    public void perform(VpnAction action) {
        AppGlobals.resolve(Notifier.class).execute(action.name());
    }
}

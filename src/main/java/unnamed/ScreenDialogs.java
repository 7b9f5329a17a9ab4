package unnamed;

/** The dialogs the main screen shows: the alert, null while none is up. */
public final class ScreenDialogs {
    public final StateFlowHolder<MessageDialog> alert = new StateFlowHolder<>();
}

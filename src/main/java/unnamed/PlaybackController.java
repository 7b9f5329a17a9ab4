package unnamed;

/** Carries the main screen's events (ViewEvent) to its view model. */
public final class PlaybackController {
    public final StateFlowHolder<ViewEvent> events = new StateFlowHolder<>();
}

package unnamed;

import android.window.BackEvent;

/** The back-gesture state once a gesture has started, with the event that started it. */
public final class BackStartedState {
    public final BackEvent event;

    public BackStartedState(BackEvent event) {
        this.event = event;
    }
}

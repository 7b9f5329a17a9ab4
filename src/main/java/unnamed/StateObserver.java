package unnamed;

import androidx.lifecycle.Observer;

/** LiveData observer whose reaction is chosen by kind; kind 1 re-signals a ConnectionViewModel as ready. */
public final class StateObserver implements Observer<Object> {
    public final int kind;
    public final Object target;

    public StateObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        if (kind != 1) {
            throw new IllegalStateException("Unknown observer kind " + kind);
        }
        // Each change of the enabled state tells the screen again that the connection is ready.
        ((ConnectionViewModel) target).readyEvent.trigger();
    }
}

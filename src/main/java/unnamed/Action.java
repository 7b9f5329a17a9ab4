package unnamed;

/** A deferred piece of work with no argument, run by MainThread.runOnUiThread. */
public interface Action {
    Object invoke();
}

package unnamed;

/** A callback that a BackCallbackDispatcher holds for back gestures. */
public interface BackCallback {
}

package unnamed;

/**
 * Keeps the app's screen state.
 */
public final class StateStore {
}

package unnamed;

/**
 * The sessions settings kept on the device; DEFAULT is the state with nothing stored.
 */
public final class SessionConfigState {
    public static final SessionConfigState DEFAULT = new SessionConfigState();

    private SessionConfigState() {
    }
}

package unnamed;

/** Holds the view that a posted layout step works on. */
public final class SocketGuard {
    public final Object view;

    public SocketGuard(Object view) {
        this.view = view;
    }
}

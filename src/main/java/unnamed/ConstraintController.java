package unnamed;

/**
 * A loader registered with a shared value holder; removing its pair from holder unregisters it.
 */
public final class ConstraintController {
    public final ListenerValueHolder holder;

    public ConstraintController(ListenerValueHolder holder) {
        this.holder = holder;
    }

    /** The reason code sent while the constraint is not met (WorkManager's stop reason). */
    public int reason;

    /** Whether the tracked value leaves the constraint unmet: any value but true. */
    public boolean contains(Object value) {
        return !Boolean.TRUE.equals(value);
    }

    public int read() {
        return reason;
    }
}

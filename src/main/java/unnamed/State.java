package unnamed;

/** A switchable state: its phase and whether it is active. */
public final class State {
    /** Stable, or on its way to active or inactive. */
    public enum Phase {
        STABLE,
        ACTIVATING,
        DEACTIVATING,
    }

    public final Phase phase;
    public final boolean active;

    public State(Phase phase, boolean active) {
        this.phase = phase;
        this.active = active;
    }

    @Override
    public String toString() {
        return "State(phase=" + phase + ", active=" + active + ")";
    }
}

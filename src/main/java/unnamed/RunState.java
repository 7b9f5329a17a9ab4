package unnamed;

/** The state of a task in an ExecutionSequencer: not run yet, cancelled before it ran, or started. */
public enum RunState {
    NOT_RUN,
    CANCELLED,
    STARTED
}

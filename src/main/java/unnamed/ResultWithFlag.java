package unnamed;

/** An Outcome with a flag (SafeSuspendCall sets it). */
public final class ResultWithFlag {
    public final Outcome outcome;
    public final boolean flag;

    public ResultWithFlag(Outcome outcome, boolean flag) {
        this.outcome = outcome;
        this.flag = flag;
    }
}

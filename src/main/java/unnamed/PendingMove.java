package unnamed;

/** A move waiting to run (DefaultItemAnimator.MoveInfo). */
public final class PendingMove {
    public final RowHolder holder;

    public PendingMove(RowHolder holder) {
        this.holder = holder;
    }
}

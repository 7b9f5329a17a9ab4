package unnamed;

/** A change waiting to run (DefaultItemAnimator.ChangeInfo). */
public final class PendingChange {
    public final RowHolder holder;

    public PendingChange(RowHolder holder) {
        this.holder = holder;
    }
}

package unnamed;

/** A RecyclerView's item animator (RecyclerView.ItemAnimator) and its durations. */
public abstract class RowAnimator {
    public long addDuration = 120L;
    public long removeDuration = 120L;
    public long moveDuration = 250L;
    public long changeDuration = 250L;
}

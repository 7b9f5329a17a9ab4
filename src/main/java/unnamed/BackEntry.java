package unnamed;

/** One registered back callback and its priority (-1 when added without one). */
public final class BackEntry {
    public final BackInfo info;
    public final int priority;

    public BackEntry(BackInfo info, int priority) {
        this.info = info;
        this.priority = priority;
    }
}

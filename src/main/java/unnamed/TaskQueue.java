package unnamed;

/** The queue a DatabaseHolder makes for itself; kind picks its role (2 there). */
public final class TaskQueue {
    public final int kind;

    public TaskQueue(int kind) {
        this.kind = kind;
    }
}

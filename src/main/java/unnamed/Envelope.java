package unnamed;

/** A message between the app's parts: the action it asks for, and the queue it is handled on. */
public final class Envelope {
    public final Queue target;
    public final String action;

    public Envelope(Queue target, String action) {
        this.target = target;
        this.action = action;
    }

    /** Runs the work queued on it in order. */
    public interface Queue {
        void enqueue(Runnable work);
    }
}

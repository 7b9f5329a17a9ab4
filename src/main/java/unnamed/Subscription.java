package unnamed;

/** Delivers an envelope to its receiver when run; kind picks the receiver (12: a Notifier running the envelope's action). */
public final class Subscription implements Runnable {
    public final Object receiver;
    public final Envelope envelope;
    public final int kind;
    public final boolean cancelled;

    public Subscription(Object receiver, Envelope envelope, int kind, boolean cancelled) {
        this.receiver = receiver;
        this.envelope = envelope;
        this.kind = kind;
        this.cancelled = cancelled;
    }

    @Override
    public void run() {
        if (cancelled) {
            return;
        }
        switch (kind) {
            case 12:
                ((Notifier) receiver).execute(envelope.action);
                return;
            default:
                throw new IllegalStateException("No receiver for kind " + kind);
        }
    }
}

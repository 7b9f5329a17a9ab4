package unnamed;

/** The marker queued where a value is awaited but none will come, such as at a stream's end. */
public final class EmptyValue implements QueueItem {
    public static final EmptyValue INSTANCE = new EmptyValue();

    private EmptyValue() {
    }
}

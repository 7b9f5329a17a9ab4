package unnamed;

/**
 * Merged helper picked by kind. Kind 5 builds the address of a request from the text appended.
 */
public final class DataTransport {
    public final int kind;
    public final StringBuilder text = new StringBuilder();
    /** As Crashlytics' report transport: the Transport (context) that its events go under. */
    public Object factory;
    /** As Crashlytics' report transport: the datatransport transport that events are scheduled on. */
    public com.google.android.datatransport.Transport<Object> transport;

    public DataTransport(int kind) {
        this.kind = kind;
    }

    /** Schedules event for upload; listener is told when it is stored or failed. */
    public void send(com.google.android.datatransport.Event event, SendListener listener) {
        transport.schedule(event, listener);
    }

    public DataTransport append(String part) {
        text.append(part);
        return this;
    }
}

package unnamed;

/** A value delivered once: the first consumer gets it, later ones find it handled. */
public final class ConsumableEvent {
    public final Object content;
    public boolean handled;

    public ConsumableEvent(Object content) {
        this.content = content;
    }

    /** Hands the content to the handler unless the event was already handled. */
    public void consume(EventHandler handler) {
        if (!handled) {
            handled = true;
            handler.invoke(content);
        }
    }
}

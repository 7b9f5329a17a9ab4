package unnamed;

/** An item in the XHTTP download frame queue: a frame's bytes (BytesWrapper) or the wake-up marker (EmptyValue). */
public interface QueueItem {
}

package unnamed;

/** A message waiting to be sent by its transaction's Scheduler. */
public final class PendingMessage {
}

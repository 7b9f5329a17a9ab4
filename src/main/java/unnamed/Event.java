package unnamed;

/** A change handed to each listener of a ListenerRegistry. */
public final class Event {
}

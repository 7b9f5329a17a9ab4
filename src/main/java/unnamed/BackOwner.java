package unnamed;

/** What a BackCallbackDispatcher dispatches back events for (an activity or a fragment). */
public interface BackOwner {
}

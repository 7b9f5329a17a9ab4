package unnamed;

/**
 * Carries app events to their listeners.
 */
public final class EventBus {
}

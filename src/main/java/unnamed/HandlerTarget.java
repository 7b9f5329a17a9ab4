package unnamed;

/** What an AbstractHandler handles an event for; its callers use no member of it. */
public interface HandlerTarget {
}

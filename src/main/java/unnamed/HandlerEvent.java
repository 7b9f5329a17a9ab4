package unnamed;

/** An event given to an AbstractHandler; its callers use no member of it. */
public interface HandlerEvent {
}

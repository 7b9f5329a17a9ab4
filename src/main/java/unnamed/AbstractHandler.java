/*
 * Base contract for handlers that act on a target's events, report their entries and count them.
 */
package unnamed;

import java.util.Set;

public abstract class AbstractHandler {
    public static final DefaultHandler DEFAULT = new DefaultHandler();

    public abstract void handle(HandlerTarget target, HandlerEvent event);
    public abstract Set entries();
    public abstract int count();
}

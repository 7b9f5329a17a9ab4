package unnamed;

import java.util.Collections;
import java.util.Set;

/** AbstractHandler's shared default: it handles nothing and holds no entries. */
public final class DefaultHandler extends AbstractHandler {
    @Override
    public void handle(HandlerTarget target, HandlerEvent event) {
    }

    @Override
    public Set entries() {
        return Collections.emptySet();
    }

    @Override
    public int count() {
        return 0;
    }
}

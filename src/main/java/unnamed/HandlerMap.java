package unnamed;

import java.util.LinkedHashMap;

/** The page bridges by JavaScript name, in the order they were added; build() gives the finished map. */
public final class HandlerMap extends LinkedHashMap<String, Object> {
    public HandlerMap() {
        super();
    }

    private HandlerMap(HandlerMap entries) {
        super(entries);
    }

    public HandlerMap build() {
        return new HandlerMap(this);
    }
}

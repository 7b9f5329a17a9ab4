package unnamed;

import java.util.List;

/**
 * An update for the airplane mode toggle: the items to show with it.
 */
public final class AirplaneUpdate {
    public final List<Object> items;

    public AirplaneUpdate(List<Object> items) {
        this.items = items;
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A list shared by reference: it is refilled in place, so every holder of it sees the new items.
 */
public final class ListHolder<T> {
    public final List<T> source = new ArrayList<>();
}

package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A BackCallbackDispatcher's registrations and gesture state: activeIndex is 0 while no back
 * gesture runs and -1 once one has started.
 */
public final class BackHelper {
    public final List<BackEntry> entries = new ArrayList<>();
    public final StateStore state = new StateStore();
    public int activeIndex;
    public BackEntry activeEntry;
    public BackCallback activeCallback;

    public void register(BackCallbackDispatcher dispatcher, BackCallback callback, int priority) {
        entries.add(new BackEntry((BackInfo) callback, priority));
    }

    /** The latest registration at this priority, or at any priority for -1; null when there is none. */
    public BackEntry findEntry(int priority) {
        for (int i = entries.size() - 1; i >= 0; i--) {
            BackEntry entry = entries.get(i);
            if (priority == -1 || entry.priority == priority) {
                return entry;
            }
        }
        return null;
    }
}

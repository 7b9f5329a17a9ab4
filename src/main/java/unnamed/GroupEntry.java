package unnamed;

import java.util.ArrayList;

/**
 * Glide's GroupedLinkedMap.LinkedEntry: one key's group of pooled values, linked in a ring. A new
 * entry is linked to itself.
 */
public final class GroupEntry {
    public final Object key;
    public ArrayList values;
    public GroupEntry next;
    public GroupEntry prev;

    public GroupEntry(Object key) {
        this.key = key;
        next = this;
        prev = this;
    }
}

package unnamed;

import com.google.common.base.MoreObjects;

/**
 * Guava's ToStringHelper as the code calls it (value first, then its name), and the connection
 * slot that an OkHttp exchange keeps in the same class.
 */
public final class SnapshotHolder {
    public Object connection;
    private final MoreObjects.ToStringHelper helper;

    public SnapshotHolder(Object owner) {
        helper = MoreObjects.toStringHelper(owner);
    }

    /** Adds "name=value" to the description. */
    public SnapshotHolder add(Object value, String name) {
        helper.add(name, value);
        return this;
    }

    @Override
    public String toString() {
        return helper.toString();
    }
}

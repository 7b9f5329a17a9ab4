package unnamed;

/** Guava's MoreObjects.toStringHelper, handed on to Guava through SnapshotHolder. */
public final class ObjectHelpers {
    private ObjectHelpers() {
    }

    public static SnapshotHolder toStringHelper(Object self) {
        return new SnapshotHolder(self);
    }
}

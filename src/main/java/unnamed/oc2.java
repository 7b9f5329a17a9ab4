package unnamed;

/** Kotlin's Pair under its shrunk name: a key and a value. */
public final class oc2 {
    public final Object first;
    public final Object second;

    public oc2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}

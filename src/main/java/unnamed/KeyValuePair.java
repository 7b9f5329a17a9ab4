package unnamed;

/** Kotlin's Pair, as the shrunk code's map builders take it. */
public final class KeyValuePair {
    public final Object first;
    public final Object second;

    public KeyValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}

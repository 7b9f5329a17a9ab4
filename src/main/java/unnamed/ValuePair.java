package unnamed;

/**
 * A host name and a port, as given before they are made a HostAddress.
 */
public final class ValuePair {
    public final String first;
    public final int second;

    public ValuePair(String first, int second) {
        this.first = first;
        this.second = second;
    }
}

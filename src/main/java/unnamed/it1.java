package unnamed;

/**
 * gRPC's Attributes.Key: a key of subchannel attributes, compared by identity. d is the key that
 * marks a subchannel whose health is reported by a health producer.
 */
public final class it1 {
    public static final it1 d = new it1("internal:has-health-check-producer-listener");
    public final String debugString;

    public it1(String debugString) {
        this.debugString = debugString;
    }

    @Override
    public String toString() {
        return debugString;
    }
}

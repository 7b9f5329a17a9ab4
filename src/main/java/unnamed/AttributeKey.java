package unnamed;

/**
 * gRPC's Attributes.Key: a key of subchannel attributes, compared by identity.
 * HAS_HEALTH_PRODUCER_LISTENER is the key that marks a subchannel whose health is reported by a
 * health producer.
 */
public final class AttributeKey {
    public static final AttributeKey HAS_HEALTH_PRODUCER_LISTENER = new AttributeKey("internal:has-health-check-producer-listener");
    public final String debugString;

    public AttributeKey(String debugString) {
        this.debugString = debugString;
    }

    @Override
    public String toString() {
        return debugString;
    }
}

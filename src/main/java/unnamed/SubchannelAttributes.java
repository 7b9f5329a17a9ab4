package unnamed;

import java.util.IdentityHashMap;

/** gRPC's Attributes: an immutable map from AttributeKey keys to values. */
public final class SubchannelAttributes {
    public final IdentityHashMap data;

    public SubchannelAttributes(IdentityHashMap data) {
        this.data = data;
    }
}

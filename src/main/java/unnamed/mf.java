package unnamed;

import java.util.IdentityHashMap;

/** gRPC's Attributes: an immutable map from it1 keys to values. */
public final class mf {
    public final IdentityHashMap a;

    public mf(IdentityHashMap a) {
        this.a = a;
    }
}

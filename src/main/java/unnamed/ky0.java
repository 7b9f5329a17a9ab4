package unnamed;

import com.bumptech.glide.util.pool.FactoryPools;

/** Glide's FactoryPools: a(size, factory) is Glide's thread-safe pool of up to size objects. */
public final class ky0 {
    private ky0() {
    }

    public static mc a(int size, bc1 factory) {
        return new mc(FactoryPools.threadSafe(size, factory));
    }
}

package unnamed;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

/**
 * Glide's FactoryPools.Poolable under its shrunk member name: b() gives the verifier, which Glide's
 * pools mark as recycled or in use.
 */
public interface jy0 extends FactoryPools.Poolable {
    x53 b();

    @Override
    default StateVerifier getVerifier() {
        return b().verifier;
    }
}

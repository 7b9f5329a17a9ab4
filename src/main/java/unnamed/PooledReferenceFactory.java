package unnamed;

import com.bumptech.glide.util.pool.FactoryPools;

/**
 * A merged Glide FactoryPools.Factory. Kind 9, the only one the tree makes, creates the empty
 * PooledReference objects of PooledReference.POOL.
 */
public final class PooledReferenceFactory implements FactoryPools.Factory<PooledReference> {
    public final int kind;

    public PooledReferenceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public PooledReference create() {
        return new PooledReference();
    }
}

package unnamed;

import com.bumptech.glide.util.pool.FactoryPools;

/**
 * A merged Glide FactoryPools.Factory. Kind 9, the only one the tree makes, creates the empty
 * PooledReference objects of PooledReference.POOL.
 */
public final class bc1 implements FactoryPools.Factory<PooledReference> {
    public final int kind;

    public bc1(int kind) {
        this.kind = kind;
    }

    @Override
    public PooledReference create() {
        return new PooledReference();
    }
}

package unnamed;

import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

public final class PooledReference implements Resource, FactoryPools.Poolable {
    public static final Pools.Pool<PooledReference> POOL = FactoryPools.threadSafe(20, new PooledReferenceFactory(9));
    public boolean locked;
    public boolean released;
    public Resource resource;
    public final StateVerifier lock = StateVerifier.newInstance();

    @Override
    public Object get() {
        return resource.get();
    }

    // 仍被锁定时推迟到解锁后再回收
    @Override
    public synchronized void recycle() {
        lock.throwIfRecycled();
        released = true;
        // Once pooled, resource is null, so get, getSize and getResourceClass must not be called again until it is
        // reassigned.
        if (!locked) {
            resource.recycle();
            resource = null;
            POOL.release(this);
        }
    }

    public synchronized void unlock() {
        lock.throwIfRecycled();
        if (!locked) {
            // A second unlock without a lock in between throws.
            throw new IllegalStateException("Already unlocked");
        }
        locked = false;
        // Completes a release that arrived while locked. recycle sees locked as false now and recycles.
        if (released) {
            recycle();
        }
    }


    @Override
    public StateVerifier getVerifier() {
        return lock;
    }

    @Override
    public int getSize() {
        return resource.getSize();
    }

    @Override
    public Class getResourceClass() {
        return resource.getResourceClass();
    }
}

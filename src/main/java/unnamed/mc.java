package unnamed;

import androidx.core.util.Pools;

/** A pool of reusable objects (androidx Pools.Pool): a(object) hands it back to the real pool. */
public final class mc {
    @SuppressWarnings("rawtypes")
    public final Pools.Pool pool;

    @SuppressWarnings("rawtypes")
    public mc(Pools.Pool pool) {
        this.pool = pool;
    }

    @SuppressWarnings("unchecked")
    public void a(Object object) {
        pool.release(object);
    }
}

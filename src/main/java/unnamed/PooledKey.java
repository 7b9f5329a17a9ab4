package unnamed;

/** Glide's Poolable key: handed back to its pool when an equal key is already stored. */
public interface PooledKey {
    void release();
}

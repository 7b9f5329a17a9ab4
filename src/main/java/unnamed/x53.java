package unnamed;

import com.bumptech.glide.util.pool.StateVerifier;

/** Glide's StateVerifier: holds the real one; a() throws once its object is back in the pool. */
public final class x53 {
    public final StateVerifier verifier = StateVerifier.newInstance();

    public void a() {
        verifier.throwIfRecycled();
    }
}

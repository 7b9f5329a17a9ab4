package unnamed;

import com.bumptech.glide.load.engine.Resource;

/**
 * Glide's Resource under its shrunk member names: e() recycles it, c() is its size in bytes and d()
 * its class. Glide's own names hand on to them.
 */
@SuppressWarnings("rawtypes")
public interface uo2 extends Resource {
    void e();

    int c();

    Class d();

    @Override
    default void recycle() {
        e();
    }

    @Override
    default int getSize() {
        return c();
    }

    @Override
    default Class getResourceClass() {
        return d();
    }
}

package unnamed;

public final class PooledReference implements uo2, jy0 {
    public static final mc POOL = ky0.a(20, new bc1(9));
    public boolean locked;
    public boolean released;
    public uo2 resource;
    public final x53 lock = new x53();

    @Override
    public Object get() {
        return resource.get();
    }

    // 仍被锁定时推迟到解锁后再回收
    @Override
    public synchronized void e() {
        lock.a();
        released = true;
        // Once pooled, resource is null, so get, c and d must not be called again until it is
        // reassigned.
        if (!locked) {
            resource.e();
            resource = null;
            POOL.a(this);
        }
    }

    public synchronized void unlock() {
        lock.a();
        if (!locked) {
            // A second unlock without a lock in between throws.
            throw new IllegalStateException("Already unlocked");
        }
        locked = false;
        // Completes a release that arrived while locked. e sees locked as false now and recycles.
        if (released) {
            e();
        }
    }


    @Override
    public x53 b() {
        return lock;
    }

    @Override
    public int c() {
        return resource.c();
    }

    @Override
    public Class d() {
        return resource.d();
    }
}

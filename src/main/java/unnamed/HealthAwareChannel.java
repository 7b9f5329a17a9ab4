package unnamed;

import java.util.IdentityHashMap;

public final class HealthAwareChannel extends c41 {
    public final j80 delegate;
    public final ht1 healthListener;

    @Override
    public final j80 o0() {
        return this.delegate;
    }

    @Override
    public final mf F() {
        mf c = this.delegate.F();
        c.getClass();
        it1 key = it1.d;
        Boolean bool = Boolean.TRUE;
        IdentityHashMap identityHashMap = c.a;
        IdentityHashMap identityHashMap2 = new IdentityHashMap(identityHashMap.size() + 1);
        identityHashMap2.putAll(identityHashMap);
        identityHashMap2.put(key, bool);
        return new mf(identityHashMap2);
    }

    @Override
    public final void f0(ht1 listener) {
        rd1 wrapped = new rd1(0, this, listener);
        this.delegate.f0(wrapped);
    }

    public HealthAwareChannel(j80 delegate, ht1 healthListener) {
        Checks.checkNotNull(delegate, "delegate");
        this.delegate = delegate;
        Checks.checkNotNull(healthListener, "healthListener");
        this.healthListener = healthListener;
    }
}

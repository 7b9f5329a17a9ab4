package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

/** Kind 5: whether the interceptor's connection attempt is still wanted (its guard not cancelled). */
public final class InterceptorCallback implements Function0<Boolean> {
    public final int kind;
    public final ConnectionInterceptor interceptor;

    public InterceptorCallback(int kind, ConnectionInterceptor interceptor) {
        this.kind = kind;
        this.interceptor = interceptor;
    }

    @Override
    public Boolean invoke() {
        return ((AtomicBoolean) interceptor.connectionGuard.active).get();
    }
}

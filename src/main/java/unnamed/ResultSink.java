package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

/** A future completed from outside: by a value, or by following another future. */
public final class ResultSink extends AbstractFuture<Object> {
    /** Completes this future when future completes, with the same outcome. */
    @Override
    public boolean setFuture(ListenableFuture future) {
        return super.setFuture(future);
    }

    /** Completes this future with result. */
    public void setValue(ResultValue result) {
        set(result);
    }
}

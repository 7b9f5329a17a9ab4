package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** Guava's already-finished futures. */
public final class DoneFuture {
    /** A future that is done with a null value. */
    public static final ListenableFuture VOID = Futures.immediateVoidFuture();

    private DoneFuture() {
    }
}

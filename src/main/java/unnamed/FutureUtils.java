package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

/** Future helpers, handed on to Guava's Futures. */
public final class FutureUtils {

    private FutureUtils() {
    }

    /** The value of a finished future; its failure is thrown as ExecutionException. */
    public static Object checkDone(ListenableFuture future) throws ExecutionException {
        return Futures.getDone(future);
    }

    /** A future that follows future but whose cancellation is not passed on to it. */
    public static ListenableFuture nonCancellationPropagating(ListenableFuture future) {
        return Futures.nonCancellationPropagating(future);
    }
}

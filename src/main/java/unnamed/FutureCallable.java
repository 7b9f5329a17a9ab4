package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** A task that starts asynchronous work and returns the future of its result. */
public interface FutureCallable {
    ListenableFuture call();
}

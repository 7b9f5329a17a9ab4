package unnamed;

import android.net.Uri;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * One update of a file store, run in turn through the store's sequencer: applies the request to
 * the message that the shared read gave, and when the result differs writes it to the file (on the
 * store's FetchExecutor, target) and caches it as the store's current data.
 */
public final class FetchAction implements FutureCallable {
    public final TransportEventBuilder store;
    public final ListenableFuture data;
    public final AsyncFunction request;
    public final Executor executor;
    public final int kind;

    public FetchAction(TransportEventBuilder store, ListenableFuture data, AsyncFunction request, Executor executor, int kind) {
        this.store = store;
        this.data = data;
        this.request = request;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public ListenableFuture call() {
        ListenableFuture updated = Futures.transformAsync(data, request, executor);
        return Futures.transformAsync(updated, value -> {
            // An unchanged message needs no write.
            if (Futures.getDone(data).equals(value)) {
                return Futures.immediateVoidFuture();
            }
            return Futures.transformAsync(updated, newValue -> {
                store.writeFile((Uri) Futures.getDone((ListenableFuture) store.extra), newValue);
                synchronized (store.autoMetadata) {
                    store.current = updated;
                }
                return Futures.immediateVoidFuture();
            }, (FetchExecutor) store.target);
        }, DirectExecutor.INSTANCE);
    }
}

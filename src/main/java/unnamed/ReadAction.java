package unnamed;

import android.net.Uri;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

/**
 * The shared read of a file store: once the store's Uri future (held in extra) is done, reads and
 * parses the file through TransportEventBuilder.readFile.
 */
public final class ReadAction implements FutureCallable {
    public final int kind;
    public final TransportEventBuilder store;

    public ReadAction(int kind, TransportEventBuilder store) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public ListenableFuture call() {
        return Futures.transformAsync((ListenableFuture) store.extra, uri -> {
            try {
                return Futures.immediateFuture(store.readFile((Uri) uri));
            } catch (IOException e) {
                return Futures.immediateFailedFuture(e);
            }
        }, DirectExecutor.INSTANCE);
    }
}

package unnamed;

import android.os.Trace;

/** An open trace section, ended by close on the thread that opened it. */
public final class TraceScope implements AutoCloseable {
    @Override
    public void close() {
        Trace.endSection();
    }
}

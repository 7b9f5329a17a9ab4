package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Daemon threads for the BHTTP streams, named by kind: 0 download fetchers, 1 download control, 2 upload workers. */
public final class NamedThreadFactory implements ThreadFactory {
    private static final String[] NAMES = {"BhttpDownload-", "BhttpControl-", "BhttpUpload-"};
    public final int kind;
    private final AtomicInteger count = new AtomicInteger();

    public NamedThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable task) {
        Thread thread = new Thread(task, NAMES[kind] + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}

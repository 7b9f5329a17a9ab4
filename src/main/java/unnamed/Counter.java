package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/** gRPC's LongCounter: a thread-safe count that only goes up. */
public final class Counter {
    private final AtomicLong count = new AtomicLong();

    public void increment() {
        count.incrementAndGet();
    }
}

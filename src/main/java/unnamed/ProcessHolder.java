package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A started process and the thread that owns its monitoring (null once released).
 */
public final class ProcessHolder {
    public final Process process;
    public final AtomicReference<Thread> owner = new AtomicReference<>();

    public ProcessHolder(Process process) {
        this.process = process;
    }
}

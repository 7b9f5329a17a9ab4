package unnamed;

import java.util.concurrent.Executor;

/**
 * Defaults of the config store. DEFAULT_TRANSFORM gives the executor its writes are flushed on:
 * the calling thread.
 */
public final class ConfigDefaults {
    public static final Supplier<Executor> DEFAULT_TRANSFORM = () -> Runnable::run;
}

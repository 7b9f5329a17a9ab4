package unnamed;

/** Hands a finished ping's latency to its callback on the main thread. */
public final class PingResultTask implements Action {
    public final ProbeConfig config;
    public final ProbeCallback listener;
    public final long latency;

    public PingResultTask(ProbeConfig config, ProbeCallback listener, long latency) {
        this.config = config;
        this.listener = listener;
        this.latency = latency;
    }

    @Override
    public Object invoke() {
        listener.onResult(latency);
        return kotlin.Unit.INSTANCE;
    }
}

package unnamed;

/** A running VPN core that can be stopped for good or for a restart. */
public interface CoreRuntime {
    void stopRuntime();

    void stopRuntimeForRestart();
}

package unnamed;

/**
 * The VPN connection as the screens see it: the state name, the reconnect attempt and the last
 * error, fed by the VPN side; start and stop requests go the other way through requests.
 */
public final class ConnectionController {
    public static final String DISCONNECTED = "DISCONNECTED";
    public static final String CONNECTING = "CONNECTING";
    public static final String CONNECTED = "CONNECTED";
    public static final String STOPPING = "STOPPING";

    public final StateFlowHolder<String> stateFlow = new StateFlowHolder<>(DISCONNECTED);
    public final StateFlowHolder<Integer> retryFlow = new StateFlowHolder<>(0);
    public final StateFlowHolder<String> errorFlow = new StateFlowHolder<>();
    /** true asks the VPN side to start with the selected config, false to stop. */
    public final StateFlowHolder<Boolean> requests = new StateFlowHolder<>();
    /** The connection's settings; null until first updated. */
    public final StateFlowHolder<ConnectionSettings> state = new StateFlowHolder<>();
    /** True in every state except Disconnected. */
    public final StateFlowHolder<Boolean> flag = new StateFlowHolder<>(false);
    /** The prompts the screen shows, null while none is up. */
    public final StateFlowHolder<String> primaryPrompt = new StateFlowHolder<>();
    public final StateFlowHolder<String> secondaryPrompt = new StateFlowHolder<>();
    /** The last IP check. */
    public final StateFlowHolder<IpStatus> status = new StateFlowHolder<>(new IpStatus(0, null));

    /** True from the start request until the VPN is down again. */
    public boolean isActive() {
        return !DISCONNECTED.equals(stateFlow.getValue());
    }

    public void start() {
        retryFlow.set(0);
        errorFlow.set(null);
        stateFlow.set(CONNECTING);
        requests.set(Boolean.TRUE);
    }

    public void stop() {
        stateFlow.set(STOPPING);
        requests.set(Boolean.FALSE);
    }

    /** Starts afresh: a connection that is up or on its way up is stopped first. */
    public void restart() {
        if (isActive()) {
            stop();
        }
        start();
    }
}

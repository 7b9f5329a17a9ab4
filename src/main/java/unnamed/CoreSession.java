package unnamed;

import android.net.Network;

import com.xray.service.XrayVpnService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The running Xray core's session with its service: it follows the default network and restarts
 * the core when a connected core's network is replaced by another.
 */
public final class CoreSession {
    public final Function0<ConnectionState> currentState;
    public final Function0<XrayVpnService> service;
    public final Function0<Unit> restart;
    /** The network subscription, closed when the session ends; onClose is not needed by it. */
    public AutoCloseable registration;
    private Network lastNetwork;

    public CoreSession(Function0<ConnectionState> currentState, Function0<XrayVpnService> service,
            Function0<Unit> restart, Function0<Unit> onClose) {
        this.currentState = currentState;
        this.service = service;
        this.restart = restart;
    }

    /** A new default network (null when lost): a switch to another network restarts a connected core. */
    public synchronized void handleMessage(Network network) {
        Network previous = lastNetwork;
        lastNetwork = network;
        if (network != null && previous != null && !network.equals(previous)
                && currentState.invoke() == ConnectionState.Connected) {
            service.invoke().logger.getValue().info("Network changed, restarting Xray core");
            restart.invoke();
        }
    }
}

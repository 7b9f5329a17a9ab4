package unnamed;

import com.ssh.service.SshVpnService;

import java.util.concurrent.atomic.AtomicReference;

/** Process-wide state of the SSH VPN: the running service, its log and its current session. */
public final class VpnServiceHolder {
    public static final VpnServiceHolder INSTANCE = new VpnServiceHolder();
    /** The SSH VPN service while it runs. */
    public static final AtomicReference<SshVpnService> serviceRef = new AtomicReference<>();
    /** The SSH VPN's log lines. */
    public static final LogStore logger = LogStore.APP;
    /** The session now running; a task of an earlier session finds another one here. */
    public static final AtomicReference<ServiceState> activeSession = new AtomicReference<>();

    /** The SSH VPN's connection state as the service last set it, observable. */
    public final StateFlowHolder<ConnectionState> currentState = new StateFlowHolder<>(ConnectionState.Disconnected);

    private VpnServiceHolder() {
    }

    /** Ends the current session and stops the running SSH VPN service. */
    public void shutdown() {
        ServiceState session = activeSession.getAndSet(null);
        if (session != null) {
            session.active.set(false);
        }
        SshVpnService service = serviceRef.get();
        if (service != null) {
            logger.add("Stopping SSH VPN");
            service.stopSelf();
        }
    }
}

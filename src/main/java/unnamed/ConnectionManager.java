package unnamed;

import com.ssh.service.SshVpnService;

/** Manages the SSH connection of a running SSH VPN service, logging to its log. */
public final class ConnectionManager {
    public final SshVpnService service;
    public final LogStore logger;
    public final ServiceBinding binding;

    public ConnectionManager(SshVpnService service, LogStore logger, ServiceBinding binding) {
        this.service = service;
        this.logger = logger;
        this.binding = binding;
    }
}

package unnamed;

import com.ssh.service.SshVpnService;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Manages the SSH connection of a running SSH VPN service, logging to its log: the JSch session to
 * the config's server ("host", "port", optional "privateKey") and the local SOCKS server over it.
 */
public final class ConnectionManager {
    public final SshVpnService service;
    public final LogStore logger;
    public final ServiceBinding binding;

    public ConnectionManager(SshVpnService service, LogStore logger, ServiceBinding binding) {
        this.service = service;
        this.logger = logger;
        this.binding = binding;
    }

    /** The SSH session, once connect made it. */
    public volatile com.jcraft.jsch.SshSession session;
    /** The local SOCKS5 server whose connections go through the session, once it is open. */
    public volatile SocksServer socks;

    /** Opens the SSH session as user with password, then the SOCKS server on a free local port. */
    public void connect(ComponentRegistry config, String user, String password) throws Exception {
        JSONObject settings = new JSONObject(config.xrayConfig);
        JSchClient jsch = new JSchClient();
        if (settings.has("privateKey")) {
            jsch.addIdentity(config.name, settings.getString("privateKey").getBytes(StandardCharsets.UTF_8), null, null);
        }
        com.jcraft.jsch.SshSession session = new com.jcraft.jsch.SshSession(jsch, user, settings.getString("host"), settings.optInt("port", 22));
        session.setPassword(password);
        // Configs name no host key to check against.
        session.setConfig("StrictHostKeyChecking", "no");
        this.session = session;
        logger.add("SSH connecting to " + session.getHost() + ":" + session.getPort());
        session.connect(30000);
        socks = new SocksServer(session, 0, 64);
        logger.add("SSH connected, SOCKS on port " + socks.serverSocket.getLocalPort());
    }

    /** One try at the connection: its Outcome; when required, a session that is not up throws. */
    public static Object attempt(ConnectionManager manager, boolean required) {
        Outcome outcome = manager.errorCodes();
        if (required && outcome.code != 0) {
            throw new IllegalStateException("SSH session is not connected");
        }
        return outcome;
    }

    /** The connection's code: 0 connected, 1 no session yet, 2 session closed. */
    public Outcome errorCodes() {
        com.jcraft.jsch.SshSession session = this.session;
        return new Outcome(session == null ? 1 : session.isConnected() ? 0 : 2);
    }

    /** Closes the SOCKS server with its connections and channels, then the session. */
    public void disconnect() {
        SocksServer socks = this.socks;
        if (socks != null) {
            socks.close();
        }
        com.jcraft.jsch.SshSession session = this.session;
        if (session != null) {
            session.disconnect();
        }
    }
}

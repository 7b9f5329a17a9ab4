/*
 * Runs the app's SSH VPN mode against a real sshd. Before each test, ssh-keygen makes host and
 * user keys in a temp directory, sshd is configured for loopback on a free port and started, and
 * the test waits until it accepts connections; after each test the process is ended. start serves
 * a config for that sshd, picks it on the main screen, types the user and password, taps the
 * toggle, grants VPN consent and builds the SshVpnService the activity asked for. One test passes
 * HTTP through the service's SOCKS server and checks that stopping closes the session, channels
 * and sockets; the other uses a wrong password and no key and expects the service to stop itself.
 */
package com.ssh.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import android.widget.EditText;

import com.jcraft.jsch.Channel;
import com.matrix.pro.R;
import com.quatanix.presentation.ui.MainActivity;
import com.sun.net.httpserver.HttpServer;
import com.xray.service.XrayVpnToggleTest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import unnamed.AppGlobals;
import unnamed.ConnectionManager;
import unnamed.ConnectionState;
import unnamed.KeyValueStore;
import unnamed.LogStore;
import unnamed.ServedBackend;
import unnamed.VpnControl;
import unnamed.XrayCoreManager;

/** The SSH mode against Debian's sshd, started here on a free loopback port with a key made for the run. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = XrayVpnToggleTest.ShadowVpnBuilder.class)
public class SshVpnServiceTest {
    /**
     * Serves the configs and app config that start hands to the app.
     */
    @Rule
    public final ServedBackend backend = new ServedBackend();
    private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();
    private File dir;
    private Process sshd;
    private int sshPort;

    @Before
    public void startSshd() throws Exception {
        // Holds the keys, sshd_config and sshd.log for this run.
        dir = Files.createTempDirectory("sshd").toFile();
        // An ed25519 host key with an empty passphrase, so sshd can read it unattended.
        run("ssh-keygen", "-q", "-t", "ed25519", "-N", "", "-f", dir + "/host");
        // A P-256 ECDSA user key with no passphrase; -m PEM writes the private key in PEM form
        // rather than OpenSSH's own format, and that text is what the success test puts in the
        // config.
        run("ssh-keygen", "-q", "-t", "ecdsa", "-b", "256", "-m", "PEM", "-N", "", "-f", dir + "/user");
        // Binding port 0 lets the system pick a free port; the socket is closed at once so sshd
        // can bind the same port.
        try (ServerSocket free = new ServerSocket(0, 1, LOOPBACK)) {
            sshPort = free.getLocalPort();
        }
        // user.pub is the authorized keys file so the user key logs in. Password login stays on so
        // the wrong password is checked by password, and TCP forwarding is allowed for the traffic
        // the SOCKS server sends through the session.
        String config = "Port " + sshPort + "\nListenAddress " + LOOPBACK.getHostAddress() + "\nHostKey " + dir + "/host\n"
                + "AuthorizedKeysFile " + dir + "/user.pub\nPidFile none\nStrictModes no\nUsePAM no\n"
                + "PasswordAuthentication yes\nKbdInteractiveAuthentication no\nAllowTcpForwarding yes\n";
        Files.write(new File(dir, "sshd_config").toPath(), config.getBytes(StandardCharsets.UTF_8));
        if ("root".equals(System.getProperty("user.name"))) {
            new File("/run/sshd").mkdirs(); // sshd's privilege separation directory, needed when run as root
        }
        // timeout bounds sshd's life should the test not end it.
        sshd = new ProcessBuilder("timeout", "120", "/usr/sbin/sshd", "-D", "-e", "-f", dir + "/sshd_config")
                .redirectErrorStream(true).redirectOutput(new File(dir, "sshd.log")).start();
        // Polls until a TCP connect to the port succeeds, i.e. sshd is listening; fails after
        // await's 20 seconds.
        await(() -> {
            try (Socket probe = new Socket(LOOPBACK, sshPort)) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });
    }

    @After
    public void stopSshd() throws Exception {
        // Waiting for exit makes sure this run's sshd is gone before the next test starts its own.
        sshd.destroy();
        sshd.waitFor();
    }

    @Test
    public void connectForwardsSocksThroughSshAndDisconnectCloses() throws Exception {
        // An HTTP server on a free loopback port that answers every path with "through ssh" and a
        // fixed content length.
        HttpServer http = HttpServer.create(new InetSocketAddress(LOOPBACK, 0), 0);
        http.createContext("/", exchange -> {
            byte[] body = "through ssh".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        try {
            // The user's private key text and an empty password.
            ServiceController<SshVpnService> controller = start(new String(Files.readAllBytes(new File(dir, "user").toPath()), StandardCharsets.UTF_8), "");
            // The connection state is static, so the test reads it directly while the service
            // connects on other threads.
            await(() -> XrayCoreManager.stateHolder.currentState() == ConnectionState.Connected);
            assertNotNull(shadowOf(controller.get()).getLastForegroundNotification());
            XrayVpnToggleTest.assertConnectedAsVpn("SSH run");
            ConnectionManager manager = controller.get().manager;
            // The SOCKS port is taken from the service's own server socket.
            int socksPort = manager.socks.serverSocket.getLocalPort();

            try (Socket client = socksConnect(socksPort, http.getAddress().getPort())) {
                // HTTP/1.0 makes the server close the connection after answering, so readAll
                // reaches end of stream.
                client.getOutputStream().write("GET / HTTP/1.0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                assertTrue(readAll(client.getInputStream()).endsWith("through ssh"));
            }
            // A second connection stays open while the VPN is stopped.
            Socket open = socksConnect(socksPort, http.getAddress().getPort());
            // Waits until only this second connection's channel is tracked, then keeps that
            // channel to check it gets closed.
            await(() -> manager.socks.channels.size() == 1);
            Channel channel = (Channel) manager.socks.channels.iterator().next();

            // Stopping through VpnControl and then destroying the service must close the session,
            // the SOCKS server and every channel.
            VpnControl.stop(RuntimeEnvironment.getApplication());
            controller.destroy();
            assertFalse(manager.session.isConnected());
            assertTrue(manager.socks.serverSocket.isClosed());
            assertTrue(manager.socks.channels.isEmpty());
            assertFalse(channel.isConnected());
            // A read of -1 means the still-open client socket saw end of stream from the SOCKS
            // server.
            assertEquals(-1, open.getInputStream().read());
            assertEquals(ConnectionState.Disconnected, XrayCoreManager.stateHolder.currentState());
            // The shadow VPN builder's flag is false once the VPN interface is closed.
            assertFalse(XrayVpnToggleTest.ShadowVpnBuilder.open);
        } finally {
            http.stop(0);
        }
    }

    @Test
    public void wrongPasswordFailsAndStopsTheService() throws Exception {
        // No key in the config and a password made unique per run, so only password login is tried
        // and it fails.
        ServiceController<SshVpnService> controller = start(null, "wrong-" + System.nanoTime());
        // On a failed connection the service stops itself; await polls for that.
        await(() -> shadowOf(controller.get()).isStoppedBySelf());
        assertTrue(LogStore.APP.text().contains("SSH connection failed: Auth fail"));
        assertEquals(ConnectionState.Disconnected, XrayCoreManager.stateHolder.currentState());
        // A session object exists even though it never connected.
        assertNotNull(controller.get().manager.session);
        assertFalse(controller.get().manager.session.isConnected());
        controller.destroy();
    }

    /**
     * Starts the SSH VPN as a user does: a config of this sshd served and picked on the main
     * screen, the run's user and the password typed in, the toggle tapped and the VPN allowed.
     */
    private ServiceController<SshVpnService> start(String privateKey, String password) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // Config item id 5 is the one startAndPick(5) selects on the main screen.
        JSONObject item = new JSONObject().put("id", 5).put("name", "SSH run").put("mode", "SSH").put("sorter", 0)
                .put("host", LOOPBACK.getHostAddress()).put("port", sshPort);
        if (privateKey != null) {
            item.put("privateKey", privateKey);
        }
        backend.configs("{\"version\":1,\"categories\":[{\"id\":1,\"name\":\"SSH\",\"sorter\":0,\"items\":[" + item + "]}]}");
        backend.appConfig("{\"APP_PING_SERVICE_ENABLED\":false}"); // no ping to the code's outside URL
        MainActivity activity = ServedBackend.startAndPick(5);
        // The default true means this passes only once the served false has been stored.
        ServedBackend.await(() -> !AppGlobals.resolve(KeyValueStore.class).getBoolean("APP_PING_SERVICE_ENABLED", true));
        ((EditText) activity.findViewById(R.id.usernameInput)).setText(System.getProperty("user.name"));
        ((EditText) activity.findViewById(R.id.passwordInput)).setText(password);
        activity.findViewById(R.id.vpnToggleButton).performClick();
        XrayVpnToggleTest.grantVpnConsent(activity);
        // The service intent the activity started after consent; it must name SshVpnService and is
        // used to build the service.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SshVpnService.class.getName(), started.getComponent().getClassName());
        // Creates the service and sends it one start with flags 0 and start id 1.
        return Robolectric.buildService(SshVpnService.class, started).create().startCommand(0, 1);
    }

    /** A SOCKS5 CONNECT to the loopback port through the SOCKS server; the reply must be success. */
    private static Socket socksConnect(int socksPort, int port) throws Exception {
        Socket socket = new Socket(LOOPBACK, socksPort);
        socket.setSoTimeout(20000);
        byte[] ip = LOOPBACK.getAddress();
        // A SOCKS5 greeting (version 5, one method, no authentication) followed by a CONNECT
        // request (version 5, command 1, reserved 0, address type 1 for IPv4, four address bytes,
        // port high byte then low byte), e.g. port 8080 gives 0x1F, 0x90.
        socket.getOutputStream().write(new byte[] {5, 1, 0, 5, 1, 0, 1, ip[0], ip[1], ip[2], ip[3], (byte) (port >> 8), (byte) port});
        DataInputStream in = new DataInputStream(socket.getInputStream());
        // 12 bytes: the 2-byte method choice, then a 10-byte CONNECT reply with an IPv4 bound
        // address and port.
        byte[] reply = new byte[12];
        in.readFully(reply);
        assertEquals(0, reply[1]); // no authentication
        assertEquals(0, reply[3]); // succeeded
        return socket;
    }

    private static String readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        // Reads until the peer closes the stream, then decodes everything received as UTF-8.
        return out.toString("UTF-8");
    }

    private static void run(String... command) throws Exception {
        // Inherits this process's output, so the tool's messages show in the test log; any
        // non-zero exit fails the test.
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
    }

    /**
     * Polls every 20 ms for up to 20 seconds and fails with "timed out" if the condition never
     * holds.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }
}

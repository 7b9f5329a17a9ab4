/*
 * Drives HotSpotService under Robolectric, starting it with a HOTSPOT_START_SERVICE intent
 * (optionally carrying a port) and stopping it with HOTSPOT_STOP_SERVICE, then talking to its
 * proxy over real loopback sockets. The tests check plain GET forwarding and a CONNECT tunnel
 * against a local origin thread, the foreground notification's text and stop action, the
 * STATE_CHANGED broadcasts, the fallback port 8578, and that a port already in use ends the proxy
 * thread. The proxy binds on its own thread, so connect retries until the port accepts and
 * closedWithin5s polls until it refuses. The helpers all read the application's shadow broadcast
 * list and notification manager, so lastState reports whichever STATE_CHANGED was sent last.
 */
package com.core.hotspot.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPendingIntent;

import unnamed.ProxyServer;

/** The hotspot proxy as the system runs it: HOTSPOT_START_SERVICE / HOTSPOT_STOP_SERVICE. */
@RunWith(RobolectricTestRunner.class)
public class HotSpotServiceTest {
    /**
     * Every socket here uses the loopback address, so the tests need no outside network.
     */
    private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();

    @Test
    public void proxiesHttpGetAndConnectTunnel() throws Exception {
        try (ServerSocket origin = new ServerSocket(0, 50, LOOPBACK)) {
            // The origin serves exactly two connections: the GET below first, then the CONNECT
            // tunnel.
            serve(origin);
            // freePort releases its socket before returning, so the service binds the port itself
            // a moment later.
            int port = freePort();
            ServiceController<HotSpotService> service = start(port);
            String target = LOOPBACK.getHostAddress() + ":" + origin.getLocalPort();
            try (Socket client = connect(port)) {
                // An absolute-form request URI, as sent to a proxy; the origin replies "body of"
                // plus the second space-separated token of the line it receives.
                send(client, "GET http://" + target + "/page?q=1 HTTP/1.1\r\nHost: " + target + "\r\n\r\n");
                String reply = new String(readAll(client.getInputStream()), StandardCharsets.ISO_8859_1);
                // readAll reads to end of stream, which ends because the origin closes after
                // replying; the reply must start with the origin's own HTTP/1.0 status line and
                // end with its body.
                assertTrue(reply, reply.startsWith("HTTP/1.0 200 OK") && reply.endsWith("\r\n\r\nbody of /page?q=1"));
            }
            try (Socket client = connect(port)) {
                // The first tunnelled bytes travel with the CONNECT head, as a client may send them.
                send(client, "CONNECT " + target + " HTTP/1.1\r\nHost: " + target + "\r\n\r\nping\n");
                BufferedReader in = reader(client);
                // The tunnel's 200 line is HTTP/1.1, while the GET reply above carried the
                // origin's HTTP/1.0 line.
                assertTrue(in.readLine().startsWith("HTTP/1.1 200"));
                // Skips the rest of the proxy's response head up to its blank line, after which
                // tunnelled data follows.
                while (!in.readLine().isEmpty()) { }
                // "ping" was sent in the same write as the CONNECT head, so its echo shows bytes
                // already read past the head are forwarded.
                assertEquals("pong ping", in.readLine());
                // A second round trip shows the tunnel stays open in both directions after the
                // first.
                send(client, "again\n");
                assertEquals("pong again", in.readLine());
            }
            stop(service);
        }
    }

    @Test
    public void notifiesBroadcastsAndStops() throws Exception {
        int port = freePort();
        ServiceController<HotSpotService> service = start(port);
        // connect waits until the proxy has bound, so the notification below is read after
        // startup.
        connect(port).close();
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        String text = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        // The text must end with "Porta: " and the port, and the loop below requires each
        // non-loopback IPv4 address of this host to appear in it.
        assertTrue(text, text.endsWith("Porta: " + port));
        for (NetworkInterface iface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : Collections.list(iface.getInetAddresses())) {
                if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                    assertTrue(text, text.contains(address.getHostAddress()));
                }
            }
        }
        assertEquals("PARAR", notification.actions[0].title.toString());
        // The action's PendingIntent must carry the stop action, so tapping PARAR sends
        // HOTSPOT_STOP_SERVICE.
        ShadowPendingIntent stopAction = shadowOf(notification.actions[0].actionIntent);
        assertEquals("HOTSPOT_STOP_SERVICE", stopAction.getSavedIntent().getAction());
        assertEquals(Boolean.TRUE, lastState());
        assertEquals(1, shadowOf(notificationManager()).getAllNotifications().size());

        stop(service);
        // The listener closes on its own thread after the stop, so this polls for up to about 5 s.
        assertTrue("port still open", closedWithin5s(port));
        assertTrue(shadowOf(notificationManager()).getAllNotifications().isEmpty());
        assertEquals(Boolean.FALSE, lastState());

        // A second stop must send no further broadcast.
        int broadcasts = broadcasts().size();
        stop(service);
        assertEquals(broadcasts, broadcasts().size());
    }

    @Test
    public void listensOn8578WithoutPortExtra() throws Exception {
        // Binding and releasing 8578 first makes the test fail early if the port is taken.
        new ServerSocket(8578).close(); // fails here when something else holds the port
        // No PROXY_SERVER_PORT_KEY extra, so the proxy must listen on 8578.
        ServiceController<HotSpotService> service = Robolectric.buildService(HotSpotService.class,
                new Intent("HOTSPOT_START_SERVICE")).create().startCommand(0, 1);
        connect(8578).close();
        stop(service);
    }

    @Test
    public void aPortInUseEndsTheProxyAndBroadcastsOff() throws Exception {
        // holder keeps the port bound for the whole test, so the service's own bind fails.
        try (ServerSocket holder = new ServerSocket(0)) {
            ServiceController<HotSpotService> service = start(holder.getLocalPort());
            ProxyServer server = HotSpotService.getRunning();
            // Waits up to 5 s for the proxy thread to end after its failed bind.
            server.join(5000);
            // Runs the tasks queued on the main looper, so work posted there when the thread ended
            // is done before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(server.isAlive());
            assertNull(HotSpotService.getRunning());
            assertEquals(Boolean.FALSE, lastState());
            stop(service);
        }
    }

    private static ServiceController<HotSpotService> start(int port) {
        // The port travels as an int extra under PROXY_SERVER_PORT_KEY.
        Intent intent = new Intent("HOTSPOT_START_SERVICE").putExtra("PROXY_SERVER_PORT_KEY", port);
        return Robolectric.buildService(HotSpotService.class, intent).create().startCommand(0, 1);
    }

    private static void stop(ServiceController<HotSpotService> service) {
        // Delivers the stop intent to the same service instance, with start id 3.
        service.withIntent(new Intent("HOTSPOT_STOP_SERVICE")).startCommand(0, 3);
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static List<Intent> broadcasts() {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    }

    /**
     * Null when no STATE_CHANGED was sent; otherwise the latest one's EXTRA_STATE_ENABLED, false
     * when the extra is absent.
     */
    private static Boolean lastState() {
        Boolean state = null;
        for (Intent intent : broadcasts()) {
            if ("com.core.hotspot.STATE_CHANGED".equals(intent.getAction())) {
                state = intent.getBooleanExtra("EXTRA_STATE_ENABLED", false);
            }
        }
        return state;
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** The proxy thread leaves accept() a moment after the stop closes its channel. */
    private static boolean closedWithin5s(int port) throws InterruptedException {
        // Up to 50 tries 100 ms apart, about 5 s; a connect that succeeds means the port is still
        // open.
        for (int i = 0; i < 50; i++) {
            try (Socket socket = new Socket(LOOPBACK, port)) {
                Thread.sleep(100);
            } catch (IOException refused) {
                return true;
            }
        }
        return false;
    }

    /** Connects once the proxy thread has bound its port (within 5 s). */
    private static Socket connect(int port) throws Exception {
        for (int i = 0; ; i++) {
            try {
                Socket socket = new Socket(LOOPBACK, port);
                // A read that gets nothing for 5 s throws instead of hanging the test.
                socket.setSoTimeout(5000);
                return socket;
            } catch (IOException notYetBound) {
                // After 51 failed attempts (i from 0 to 50), about 5 s, the last failure is
                // rethrown.
                if (i == 50) {
                    throw notYetBound;
                }
                Thread.sleep(100);
            }
        }
    }

    /**
     * A local origin for two clients: answers a GET with "body of PATH" and closes; answers each
     * line that is not a GET with "pong LINE".
     */
    private static void serve(ServerSocket origin) throws IOException {
        // accept gives up after 10 s, which ends the thread through the catch below.
        origin.setSoTimeout(10000);
        Thread thread = new Thread(() -> {
            for (int n = 0; n < 2; n++) {
                try (Socket socket = origin.accept()) {
                    socket.setSoTimeout(5000);
                    BufferedReader in = reader(socket);
                    String line = in.readLine();
                    if (line.startsWith("GET ")) {
                        // Discards the request head up to its blank line before answering.
                        while (!in.readLine().isEmpty()) { }
                        // For "GET /page?q=1 HTTP/1.1" the token is "/page?q=1", which the test
                        // expects, so the proxy must forward the path rather than the absolute
                        // URL.
                        send(socket, "HTTP/1.0 200 OK\r\nConnection: close\r\n\r\nbody of " + line.split(" ")[1]);
                        continue;
                    }
                    // Echoes each line until the client closes (readLine gives null); a 5 s read
                    // timeout ends it through the catch.
                    for (; line != null; line = in.readLine()) {
                        send(socket, "pong " + line + "\n");
                    }
                } catch (IOException ignored) {
                    return;
                }
            }
        });
        // A daemon thread, so a blocked accept cannot keep the JVM running.
        thread.setDaemon(true);
        thread.start();
    }

    private static BufferedReader reader(Socket socket) throws IOException {
        // ISO-8859-1 maps each byte to one char, so the protocol text reads back unchanged.
        return new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
    }

    private static void send(Socket socket, String text) throws IOException {
        OutputStream out = socket.getOutputStream();
        out.write(text.getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) != -1; ) {
            out.write(chunk, 0, n);
        }
        return out.toByteArray();
    }
}

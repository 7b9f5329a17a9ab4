/*
 * Exercises ConnectionInterceptor against two local endpoints: a BhttpPeer that greets and then
 * echoes, and a plain loopback ServerSocket. Each test builds the interceptor with its
 * collaborators and calls intercept on a Chain for localhost and the endpoint's port. It then
 * casts the returned connection to the type expected for that mode.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import peers.BhttpPeer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ConnectionInterceptor's two modes: a BHTTP session against the local stand-in server, and a plain socket. */
@RunWith(RobolectricTestRunner.class)
public class BhttpTest {
    @Test(timeout = 60000)
    public void bhttpSessionCarriesAPayloadBothWays() throws Exception {
        byte[] greeting = "hello from the server".getBytes(StandardCharsets.UTF_8);
        // 100,000 bytes from a fixed seed, so every run sends the same payload.
        byte[] payload = new byte[100_000];
        new Random(3).nextBytes(payload);
        try (BhttpPeer peer = new BhttpPeer(greeting)) {
            Context context = RuntimeEnvironment.getApplication();
            // The four-argument constructor with a null last argument, whose result the test casts
            // to BhttpSession; the next test's three-argument one gives a Socket.
            ConnectionInterceptor interceptor = new ConnectionInterceptor(new VariantHolder(context), new ServiceProvider(null), new BackoffPolicy(), null);
            BhttpSession session = (BhttpSession) interceptor.intercept(new Chain(new HostAddress("localhost", peer.port()), null)).connection;
            DataInputStream in = new DataInputStream(session.getInputStream());
            byte[] got = new byte[greeting.length];
            // readFully blocks until the whole greeting has arrived, so the server's first bytes
            // must come before any client write.
            in.readFully(got);
            assertArrayEquals(greeting, got);

            OutputStream out = session.getOutputStream();
            out.write(payload);
            out.flush();
            byte[] echoed = new byte[payload.length];
            // The peer must return every byte in order.
            in.readFully(echoed);
            assertArrayEquals(payload, echoed);
            session.close();
        }
    }

    @Test(timeout = 20000)
    public void socketModeResolvesOutsideTheTunnelAndConnects() throws Exception {
        // Port 0 picks a free port, with a backlog of 1, bound only to loopback.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            ConnectionInterceptor interceptor = new ConnectionInterceptor(new VariantHolder(RuntimeEnvironment.getApplication()), new ServiceProvider(null), new BackoffPolicy());
            Socket socket = (Socket) interceptor.intercept(new Chain(new HostAddress("localhost", server.getLocalPort()), null)).connection;
            try (Socket accepted = server.accept()) {
                assertTrue(socket.isConnected());
                // The accepted socket's remote port matches the client's local port, which shows
                // the client reached this very server.
                assertTrue(accepted.getPort() == socket.getLocalPort());
            }
            socket.close();
        }
    }
}

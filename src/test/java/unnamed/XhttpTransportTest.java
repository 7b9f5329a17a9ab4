/*
 * Exercises XhttpTransport over cleartext HTTP/2 against XhttpPeer. Random upload and download
 * payloads must both arrive byte for byte, and the download must resume after a drop. The second
 * test points an XhttpUploadOutputStream at a socket that accepts connections but never answers.
 * `close` then cuts off the pending post, and a failure must reach the callback queue.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import peers.XhttpPeer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** XHTTP through XhttpTransport's streams, against the local stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class XhttpTransportTest {
    @Test(timeout = 20000)
    public void uploadArrivesInOrderAndADroppedDownloadResumesFromItsSequence() throws Exception {
        // A fixed seed makes the payloads the same on every run.
        Random random = new Random(7);
        byte[] down = new byte[100_000];
        byte[] up = new byte[700_000];
        random.nextBytes(down);
        random.nextBytes(up);
        try (XhttpPeer peer = new XhttpPeer(down, 10_000, 4)) {
            // Prior knowledge makes OkHttp speak HTTP/2 on a plain http URL without TLS or an
            // upgrade.
            OkHttpClient client = new OkHttpClient.Builder().protocols(Collections.singletonList(Protocol.H2_PRIOR_KNOWLEDGE)).build();
            XhttpTransport transport = new XhttpTransport(client, new XhttpSession(client, HttpUrl.get(peer.url())));
            // Called after construction and before either stream is used.
            XhttpTransport.initClients(transport);

            transport.upload.write(up);
            transport.upload.close();
            byte[] got = new byte[down.length];
            // `readFully` blocks until all 100,000 bytes have arrived, so a download that stopped
            // early would end in the test's timeout or an EOF error.
            new DataInputStream(transport.download).readFully(got);

            assertArrayEquals(up, peer.uploaded());
            assertArrayEquals(down, got);
            // The first download had no ack; the one after the drop resumed at frame 4.
            assertEquals(Arrays.asList("", "4"), peer.downloadAcks);
            transport.close();
        }
    }

    /** A post still running when close stops waiting is interrupted: its chunk is lost, and that is reported. */
    @Test(timeout = 20000)
    public void aPostCutOffByTheUploadsCloseIsReportedAsAFailure() throws Exception {
        // The system accepts connections into the backlog, but nothing ever reads or replies, so
        // any post to it hangs.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            // A one-second read timeout bounds how long the hung post can wait.
            OkHttpClient client = new OkHttpClient.Builder().readTimeout(1, TimeUnit.SECONDS).build();
            XhttpSession session = new XhttpSession(client, HttpUrl.get("http://127.0.0.1:" + silent.getLocalPort() + "/session"));
            LinkedBlockingQueue<Object> failures = new LinkedBlockingQueue<>();
            XhttpUploadOutputStream upload = new XhttpUploadOutputStream(
                    new MethodBinding(2, session, XhttpSession.class, "upload", "upload(J[B)Ljava/lang/Long;", 0, 6), failures::add);
            upload.write(1);
            upload.close();
            // A failure must be reported within five seconds of `close`.
            assertNotNull(failures.poll(5, TimeUnit.SECONDS));
        }
    }
}

package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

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
        Random random = new Random(7);
        byte[] down = new byte[100_000];
        byte[] up = new byte[700_000];
        random.nextBytes(down);
        random.nextBytes(up);
        try (XhttpPeer peer = new XhttpPeer(down, 10_000, 4)) {
            OkHttpClient client = new OkHttpClient.Builder().protocols(Collections.singletonList(Protocol.H2_PRIOR_KNOWLEDGE)).build();
            XhttpTransport transport = new XhttpTransport(client, new XhttpSession(client, HttpUrl.get(peer.url())));
            XhttpTransport.initClients(transport);

            transport.upload.write(up);
            transport.upload.close();
            byte[] got = new byte[down.length];
            new DataInputStream(transport.download).readFully(got);

            assertArrayEquals(up, peer.uploaded());
            assertArrayEquals(down, got);
            // The first download had no ack; the one after the drop resumed at frame 4.
            assertEquals(Arrays.asList("", "4"), peer.downloadAcks);
            transport.close();
        }
    }
}

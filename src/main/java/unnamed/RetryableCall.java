/*
 * Each try runs in a fixed order: it records itself in the reader's pending map with its
 * generation, opens a connection to the request's URL, treats the status code as pass or fail,
 * reads the whole body and only then decodes it. Once the connection is open, the finally block
 * disconnects it and removes the pending entry on both success and failure.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One try of a RetryingReader's read: fetches the request's address and gives back the body. It
 * is kept in the reader's pending calls while it runs.
 */
public final class RetryableCall {
    public final RetryingReader reader;
    public final long generation;
    public final TransportRequest request;

    public RetryableCall(RetryingReader reader, long generation, TransportRequest request) {
        this.reader = reader;
        this.generation = generation;
        this.request = request;
    }

    public Object execute() throws IOException {
        // The value stored is this try's generation, so the reader can tell which of its reads
        // this try belongs to.
        reader.pending.put(this, generation);
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            int code = connection.getResponseCode();
            // Only 2xx counts as success. For example, 204 passes, while 404 throws "HTTP 404 for
            // " followed by the URL.
            if (code < 200 || code > 299) {
                throw new IOException("HTTP " + code + " for " + request.url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // The body is copied in 8192-byte chunks until read returns -1 and decoded as
                // UTF-8 only at the end, so a multi-byte character split between two chunks still
                // decodes correctly.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
            reader.pending.remove(this);
        }
    }
}

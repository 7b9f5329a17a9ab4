package unnamed;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One XHTTP session on a server: its URL, the client its requests go through, the version the
 * server speaks and the download offset it has acknowledged.
 */
public final class XhttpSession implements Closeable {
    public final OkHttpClient client;
    public final HttpUrl sessionUrl;
    /** "2" once the server has echoed x-http-version 2, else null. */
    public final AtomicReference<String> serverVersion = new AtomicReference<>();
    public final AtomicLong ackedOffset = new AtomicLong();
    /** The next download sequence expected; every frame below it has arrived. */
    public final AtomicLong receivedOffset = new AtomicLong();
    public final AtomicBoolean closed = new AtomicBoolean(false);

    public XhttpSession(OkHttpClient client, HttpUrl sessionUrl) {
        this.client = client;
        this.sessionUrl = sessionUrl;
    }

    /** A GET of the session URL, tagged with what it is for (e.g. "download"). */
    public Request.Builder newRequest(String purpose) {
        return new Request.Builder().url(sessionUrl).tag(String.class, purpose);
    }

    public Response execute(Request request) throws IOException {
        return client.newCall(request).execute();
    }

    /** The failure as text, e.g. "xhttp download failed: HTTP 503 Service Unavailable". */
    public static String describeFailure(Response response, String prefix) {
        String message = response.message();
        return prefix + ": HTTP " + response.code() + (message.isEmpty() ? "" : " " + message);
    }

    /** Notes that every frame below next has arrived; with ack, tells the server so in an ack request. */
    public void recordDownloadProgress(long next, boolean ack) {
        receivedOffset.accumulateAndGet(next, Math::max);
        if (!ack || closed.get()) {
            return;
        }
        Request request = newRequest("ack")
                .header("x-http-download-ack", Long.toString(next))
                .post(RequestBody.create(new byte[0]))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w("XHTTP", "Download ack " + next + " failed: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    ackedOffset.accumulateAndGet(next, Math::max);
                }
                response.close();
            }
        });
    }

    /**
     * Posts chunk index to the session's URL plus "/index" and returns index once the server took it.
     * 404 and 410 (session gone) and a closed session are not worth retrying.
     */
    public Long upload(long index, byte[] data) throws IOException {
        if (closed.get()) {
            throw new NonRetryableException("xhttp session closed");
        }
        Request request = newRequest("upload")
                .url(sessionUrl.newBuilder().addPathSegment(Long.toString(index)).build())
                .post(RequestBody.create(data, OCTET_STREAM))
                .build();
        try (Response response = execute(request)) {
            int code = response.code();
            if (code == 404 || code == 410) {
                throw new SessionNotFoundException("xhttp upload session not found on server (HTTP " + code + ")");
            }
            if (!response.isSuccessful()) {
                throw new IOException(describeFailure(response, "xhttp upload failed"));
            }
            return index;
        }
    }

    /** Ends the session: no more uploads or acks are sent. */
    @Override
    public void close() {
        closed.set(true);
    }

    private static final MediaType OCTET_STREAM = MediaType.get("application/octet-stream");
}

package unnamed;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function0;

/**
 * One binary BHTTP session with the server on the config's path. Each request is a frame (type,
 * 4-byte length, then the session id, an 8-byte chunk index and the data) on a connection made by
 * the config's socket factory (kept out of the VPN); the server answers each with a frame of the
 * same type, or of type ERROR with its reason. Requests on one connection are pipelined.
 */
public final class HttpSession extends RequestState {
    public static final byte OPEN = 1;
    public static final byte DOWNLOAD = 2;
    public static final byte UPLOAD = 3;
    public static final byte ACK = 4;
    public static final byte CLOSE = 5;
    public static final byte ERROR = 0x7f;

    public final String sessionId;
    private final AtomicInteger nextStream = new AtomicInteger();
    private final Set<Integer> openStreams = ConcurrentHashMap.newKeySet();

    public HttpSession(BhttpConfig config, String sessionId) {
        super(config);
        this.sessionId = sessionId;
    }

    /** Checks that the session is still wanted before its first stream. */
    public void open() throws IOException {
        ensureWanted();
        Log.d("BHTTP", "Session " + sessionId + " over " + ((BhttpConfig) config).path.address);
    }

    public Exchange newStream(byte type, int count) {
        int id = nextStream.incrementAndGet();
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("session", sessionId);
        headers.put("stream", Integer.toString(id));
        headers.put("type", Byte.toString(type));
        headers.put("count", Integer.toString(count));
        openStreams.add(id);
        return new Exchange(id, headers);
    }

    public void release(Exchange exchange) {
        openStreams.remove(exchange.streamId);
    }

    /** Sends one frame on the stream and gives the server's reply. */
    public byte[] send(int streamId, byte type, long index, byte[] data, boolean last) throws IOException {
        return requestChunk(type, index, data);
    }

    @Override
    public byte[] requestChunk(byte type, long index, byte[] data) {
        try {
            ensureWanted();
            return exchange(type, new long[] {index}, data).get(0);
        } catch (IOException e) {
            throw HttpSession.<RuntimeException>sneakyThrow(e);
        }
    }

    @Override
    public List<byte[]> requestChunks(long[] indices) {
        try {
            ensureWanted();
            return exchange(DOWNLOAD, indices, null);
        } catch (IOException e) {
            throw HttpSession.<RuntimeException>sneakyThrow(e);
        }
    }

    /** Stops the session at once, without telling the server. */
    public void abort() {
        ((AtomicBoolean) cancelled).set(true);
    }

    /** Stops the session and tells the server; a failure to tell it is only logged. */
    public void close() {
        if (((AtomicBoolean) cancelled).getAndSet(true)) {
            return;
        }
        try {
            exchange(CLOSE, new long[] {0L}, null);
        } catch (IOException e) {
            Log.w("BHTTP", "Session " + sessionId + " close not sent: " + e.getMessage());
        }
    }

    /** A frame: type, the payload's length (4 bytes, big-endian), the payload. */
    public static byte[] writeFrame(byte type, byte[] payload) {
        ByteArrayOutputStream frame = new ByteArrayOutputStream(payload.length + 5);
        DataOutputStream out = new DataOutputStream(frame);
        try {
            out.writeByte(type);
            out.writeInt(payload.length);
            out.write(payload);
        } catch (IOException impossible) {
            throw new IllegalStateException(impossible);
        }
        return frame.toByteArray();
    }

    /** Headers as "name: value" lines ending in CRLF, in UTF-8. */
    public static byte[] encodeHeaders(Map<String, String> headers) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            text.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
        }
        return text.toString().getBytes(StandardCharsets.UTF_8);
    }

    private void ensureWanted() throws CancelledException {
        Object wanted = ((BhttpConfig) config).callback;
        if (((AtomicBoolean) cancelled).get() || (wanted != null && !((Function0<Boolean>) wanted).invoke())) {
            throw new CancelledException("BHTTP session " + sessionId + " cancelled");
        }
    }

    private List<byte[]> exchange(byte type, long[] indices, byte[] data) throws IOException {
        BhttpConfig cfg = (BhttpConfig) config;
        byte[] id = sessionId.getBytes(StandardCharsets.UTF_8);
        try (Socket socket = (Socket) ((Function0<?>) cfg.socketFactory).invoke()) {
            socket.connect(cfg.path.address, cfg.connectTimeoutMs);
            socket.setSoTimeout(cfg.connectTimeoutMs);
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            for (long index : indices) {
                ByteArrayOutputStream payload = new ByteArrayOutputStream();
                DataOutputStream body = new DataOutputStream(payload);
                body.writeByte(id.length);
                body.write(id);
                body.writeLong(index);
                if (data != null) {
                    body.write(data);
                }
                out.write(writeFrame(type, payload.toByteArray()));
            }
            out.flush();
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            List<byte[]> replies = new ArrayList<>(indices.length);
            for (int i = 0; i < indices.length; i++) {
                byte replyType = in.readByte();
                byte[] reply = new byte[in.readInt()];
                in.readFully(reply);
                if (replyType != type) {
                    throw new IOException("BHTTP server refused request: " + new String(reply, StandardCharsets.UTF_8));
                }
                replies.add(reply);
            }
            return replies;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

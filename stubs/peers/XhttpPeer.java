// Stands in for the operators' XHTTP server (which can't be had): HTTP/2 without TLS (prior knowledge) on 127.0.0.1.
package peers;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Headers;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Header;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;
import okio.BufferedSink;
import okio.Okio;

/**
 * One XHTTP session at /session, as the client code speaks it: a GET is the download (":\r\n\r\n",
 * then frames of an 8-byte sequence and a 4-byte length, from the x-http-download-ack sequence on),
 * a POST to /session is an ack, a POST to /session/INDEX is upload chunk INDEX.
 */
public final class XhttpPeer implements Closeable {
    private final ServerSocket server;
    private final List<byte[]> frames;
    private final int dropAfter;
    private volatile boolean closed;
    /** The x-http-download-ack header of each download request, "" when absent. */
    public final List<String> downloadAcks = Collections.synchronizedList(new ArrayList<>());
    /** The sequences that ack requests carried. */
    public final List<Long> acks = Collections.synchronizedList(new ArrayList<>());
    private final Map<Long, byte[]> chunks = new TreeMap<>();

    /** Serves download split into frames of frameSize; the first download is reset after dropAfter frames (0: never). */
    public XhttpPeer(byte[] download, int frameSize, int dropAfter) throws IOException {
        this.frames = new ArrayList<>();
        for (int i = 0; i < download.length; i += frameSize) {
            frames.add(Arrays.copyOfRange(download, i, Math.min(download.length, i + frameSize)));
        }
        this.dropAfter = dropAfter;
        this.server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLoop, "XhttpPeer");
        accept.setDaemon(true);
        accept.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getLocalPort() + "/session";
    }

    /** The uploaded chunks joined in index order. */
    public synchronized byte[] uploaded() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (byte[] chunk : chunks.values()) {
            out.write(chunk, 0, chunk.length);
        }
        return out.toByteArray();
    }

    private void acceptLoop() {
        try {
            while (!closed) {
                Socket socket = server.accept();
                Http2Connection connection = new Http2Connection.Builder(false, TaskRunner.INSTANCE)
                        .socket(socket)
                        .listener(new Http2Connection.Listener() {
                            @Override
                            public void onStream(Http2Stream stream) {
                                Thread handler = new Thread(() -> serve(stream), "XhttpPeer-stream");
                                handler.setDaemon(true);
                                handler.start();
                            }
                        })
                        .build();
                connection.start();
            }
        } catch (IOException ended) {
            // closed
        }
    }

    private void serve(Http2Stream stream) {
        try {
            Headers request = stream.takeHeaders();
            String path = request.get(":path");
            byte[] body = Okio.buffer(stream.getSource()).readByteArray();
            if ("GET".equals(request.get(":method"))) {
                download(stream, request.get("x-http-download-ack"));
                return;
            }
            if (path.equals("/session")) {
                acks.add(Long.parseLong(request.get("x-http-download-ack")));
            } else {
                synchronized (this) {
                    chunks.put(Long.parseLong(path.substring("/session/".length())), body);
                }
            }
            stream.writeHeaders(Collections.singletonList(new Header(":status", "200")), true, true);
        } catch (IOException | InterruptedException ended) {
            // the client went away
        }
    }

    private void download(Http2Stream stream, String ack) throws IOException, InterruptedException {
        boolean first = downloadAcks.isEmpty();
        downloadAcks.add(ack == null ? "" : ack);
        stream.writeHeaders(Arrays.asList(new Header(":status", "200"), new Header("x-http-version", "2")), false, true);
        BufferedSink sink = Okio.buffer(stream.getSink());
        sink.writeUtf8(":\r\n\r\n");
        for (int seq = ack == null ? 0 : Integer.parseInt(ack); seq < frames.size(); seq++) {
            if (first && dropAfter > 0 && seq == dropAfter) {
                sink.flush();
                stream.close(ErrorCode.CANCEL, null);
                return;
            }
            sink.writeLong(seq).writeInt(frames.get(seq).length).write(frames.get(seq));
        }
        sink.flush();
        // The session stays open until the peer closes.
        while (!closed) {
            Thread.sleep(50);
        }
    }

    @Override
    public void close() throws IOException {
        closed = true;
        server.close();
    }
}

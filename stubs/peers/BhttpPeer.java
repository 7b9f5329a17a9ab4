// Stands in for the operators' binary BHTTP server (which can't be had): plain TCP on 127.0.0.1.
package peers;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Speaks the frames of unnamed.HttpSession: each request is type, 4-byte length, then the session
 * id (with its length byte), an 8-byte chunk index and data; each gets a reply frame. A session
 * (type 1 opens it) first sends greeting, then echoes what is uploaded (type 3, joined in index
 * order). A download request (type 2) for chunk i gets the next bytes once chunks below i are
 * handed out, up to 32 KiB, or none after a short wait; a repeated index gets the same bytes.
 * Type 4 acknowledges chunks up to an index, type 5 closes the session.
 */
public final class BhttpPeer implements Closeable {
    private static final int CHUNK = 32 * 1024;
    private final ServerSocket server;
    private final byte[] greeting;
    private final Map<String, Session> sessions = new HashMap<>();
    private volatile boolean closed;

    /** The state of one session; guarded by itself. */
    private static final class Session {
        final ByteArrayOutputStream pending = new ByteArrayOutputStream();
        final TreeMap<Long, byte[]> uploads = new TreeMap<>();
        final TreeMap<Long, byte[]> handedOut = new TreeMap<>();
        long nextUpload;
        long nextDownload;
    }

    public BhttpPeer(byte[] greeting) throws IOException {
        this.greeting = greeting;
        this.server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLoop, "BhttpPeer");
        accept.setDaemon(true);
        accept.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    private void acceptLoop() {
        try {
            while (!closed) {
                Socket socket = server.accept();
                Thread connection = new Thread(() -> serve(socket), "BhttpPeer-conn");
                connection.setDaemon(true);
                connection.start();
            }
        } catch (IOException ended) {
            // closed
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            DataOutputStream out = new DataOutputStream(s.getOutputStream());
            while (true) {
                byte type;
                try {
                    type = in.readByte();
                } catch (EOFException done) {
                    return;
                }
                byte[] frame = new byte[in.readInt()];
                in.readFully(frame);
                DataInputStream body = new DataInputStream(new java.io.ByteArrayInputStream(frame));
                byte[] id = new byte[body.readUnsignedByte()];
                body.readFully(id);
                long index = body.readLong();
                byte[] data = body.readAllBytes();
                byte[] reply = handle(type, new String(id, StandardCharsets.UTF_8), index, data);
                out.writeByte(reply == null ? 0x7f : type);
                byte[] payload = reply == null ? "unknown session".getBytes(StandardCharsets.UTF_8) : reply;
                out.writeInt(payload.length);
                out.write(payload);
                out.flush();
            }
        } catch (IOException | InterruptedException ended) {
            // the client went away
        }
    }

    /** The reply's payload; null when the session is not known. */
    private byte[] handle(byte type, String id, long index, byte[] data) throws InterruptedException {
        Session session;
        synchronized (sessions) {
            if (type == 1) {
                sessions.putIfAbsent(id, new Session());
                sessions.get(id).pending.write(greeting, 0, greeting.length);
            }
            session = type == 5 ? sessions.remove(id) : sessions.get(id);
        }
        if (session == null) {
            return null;
        }
        synchronized (session) {
            switch (type) {
                case 2: {
                    long deadline = System.currentTimeMillis() + 10_000;
                    while (session.nextDownload < index && System.currentTimeMillis() < deadline) {
                        session.wait(50);
                    }
                    if (session.handedOut.containsKey(index) || session.nextDownload != index) {
                        return session.handedOut.getOrDefault(index, new byte[0]);
                    }
                    if (session.pending.size() == 0) {
                        session.wait(300);
                    }
                    byte[] all = session.pending.toByteArray();
                    byte[] chunk = Arrays.copyOf(all, Math.min(CHUNK, all.length));
                    session.pending.reset();
                    session.pending.write(all, chunk.length, all.length - chunk.length);
                    session.handedOut.put(index, chunk);
                    session.nextDownload++;
                    session.notifyAll();
                    return chunk;
                }
                case 3:
                    session.uploads.putIfAbsent(index, data);
                    while (session.uploads.containsKey(session.nextUpload)) {
                        byte[] next = session.uploads.remove(session.nextUpload++);
                        session.pending.write(next, 0, next.length);
                    }
                    session.notifyAll();
                    return new byte[0];
                case 4:
                    session.handedOut.headMap(index, true).clear();
                    return new byte[0];
                default:
                    return new byte[0];
            }
        }
    }

    @Override
    public void close() throws IOException {
        closed = true;
        server.close();
    }
}

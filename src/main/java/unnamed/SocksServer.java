/*
 * Runs a SOCKS5 proxy on the loopback interface that forwards each CONNECT request over a JSch SSH
 * session as a direct-tcpip channel. The constructor binds the listener and starts a daemon accept
 * thread. Each accepted client gets its own daemon thread running handleClient and then
 * forwardDirectTcp, and a semaphore caps how many clients run at once. Live sockets and channels
 * are kept in concurrent sets so that close can shut the listener, every tracked socket and every
 * tracked channel. The running flag is shared by all threads and changes only once, from true to
 * false, in close.
 */
package unnamed;

import androidx.core.math.MathUtils;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SocksServer implements Closeable {
    public final com.jcraft.jsch.SshSession session;
    /**
     * True from construction until the first close. The accept loop and the channel-open wait both
     * stop once it is false.
     */
    public final AtomicBoolean running;
    public final ServerSocket serverSocket;
    public final Thread acceptThread;
    /**
     * Holds one permit per client thread that may run at once. A permit is taken in
     * acceptConnections and returned in that client thread's finally.
     */
    public final Semaphore connectionSemaphore;
    /**
     * Sockets of clients whose threads have been started; close walks this set.
     */
    public final ConcurrentHashMap.KeySetView sockets;
    /**
     * Channels currently forwarding data; close disconnects each of them.
     */
    public final ConcurrentHashMap.KeySetView channels;

    public SocksServer(final com.jcraft.jsch.SshSession session, final int port, final int maxConnections) throws IOException {
        this.session = session;
        this.running = new AtomicBoolean(true);
        // Binding to the loopback address limits the listener to connections from this device. The
        // backlog of 50 caps queued, not-yet-accepted connections.
        this.serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        // The limit is clamped to 2..128. For example, maxConnections 1 gives 2 permits and 500
        // gives 128.
        this.connectionSemaphore = new Semaphore(MathUtils.clamp(maxConnections, 2, 128));
        this.sockets = ConcurrentHashMap.newKeySet();
        this.channels = ConcurrentHashMap.newKeySet();
        // The accept loop reaches ThreadRunnable through a reference that names acceptConnections
        // on this instance.
        final BoundMethodReference acceptLoop = new BoundMethodReference(0, this, SocksServer.class, "acceptConnections", "acceptConnections()V", 0, 21);
        final StringBuilder sb = new StringBuilder();
        sb.append("SshSocks-Accept");
        // The 262144-byte (256 KiB) stack size is a request that the Java platform may ignore.
        this.acceptThread = new Thread(null, new ThreadRunnable(0, acceptLoop), sb.toString(), 262144L);
        // As a daemon, this thread does not keep the process alive on its own.
        this.acceptThread.setDaemon(true);
        this.acceptThread.start();
    }

    /**
     * Blocks in accept until close shuts the server socket. The resulting exception lands in the
     * catch below and ends the loop.
     */
    final void acceptConnections() {
        while (this.running.get()) {
            try {
                final Socket accept = this.serverSocket.accept();
                // A connection accepted while close is running is closed at once, and the loop
                // exits.
                if (!this.running.get()) {
                    try {
                        accept.close();
                    }
                    catch (final Throwable ignored) {}
                    return;
                }
                // With no free permit the client is dropped without any SOCKS reply, and no thread
                // is created.
                if (!this.connectionSemaphore.tryAcquire()) {
                    try {
                        accept.close();
                    }
                    catch (final Throwable ignored) {}
                }
                else {
                    // The finally runs whether handleClient returns or throws. It untracks and
                    // closes the socket and returns the permit, so a failing client never leaks a
                    // slot.
                    final Thread thread = new Thread(null, () -> {
                        try {
                            this.handleClient(accept);
                        }
                        finally {
                            this.sockets.remove(accept);
                            try {
                                accept.close();
                            }
                            catch (final Throwable ignored) {}
                            this.connectionSemaphore.release();
                        }
                    }, "SshSocks-Client", 262144L);
                    thread.setDaemon(true);
                    // The socket is added before the thread starts, so the thread's remove can
                    // never run before this add.
                    this.sockets.add((Object)accept);
                    thread.start();
                }
            }
            catch (final Throwable ignored) {
                // Any failure ends the accept loop, including the SocketException that follows
                // closing the listener.
                return;
            }
        }
    }

    /**
     * Opens a direct-tcpip channel to the requested host and port. Once the channel is open, it
     * sends the SOCKS success reply, then copies remote data back to the client until end of
     * stream. The channel reads the client's remaining input by itself. A null channel only logs a
     * warning and returns normally, with no reply written.
     */
    public final void forwardDirectTcp(final InputStream inputStream, final OutputStream outputStream, final SocksRequest request) throws IOException, IllegalAccessException, InvocationTargetException, com.jcraft.jsch.JSchException {
        final com.jcraft.jsch.SshSession session = this.session;
        final String host = request.host;
        final int port = request.port;
        final com.jcraft.jsch.ChannelDirectTCPIP channel = (com.jcraft.jsch.ChannelDirectTCPIP)session.openChannel("direct-tcpip");
        if (channel != null) {
            channel.setHost(host);
            channel.setPort(port);
            // The channel is tracked before connecting, so close can disconnect it even during the
            // open wait.
            this.channels.add((Object)channel);
            try {
                // Both reflective ChannelTuning setters are invoked with 4194304 (4 MiB) before
                // the channel connects.
                ChannelTuning.windowSizeSetter.invoke(channel, 4194304);
                ChannelTuning.windowSizeMaxSetter.invoke(channel, 4194304);
                // JSch reads this stream and sends its bytes to the remote end. getInputStream
                // returns the remote side's data.
                channel.setInputStream(inputStream);
                final InputStream channelInput = channel.getInputStream();
                // 20000 is the connect timeout in milliseconds.
                channel.connect(20000);
                // 20000000000 nanoseconds is 20 seconds. The deadline uses nanoTime so that
                // wall-clock changes do not affect it.
                final long deadline = System.nanoTime() + 20000000000L;
                // Polls until the channel is open, the server or session stops, or the deadline passes.
                boolean connected;
                while (true) {
                    // The wait polls every 10 ms. If it stops early because of shutdown, a lost
                    // session or the deadline, the channel's state at that moment decides the
                    // outcome.
                    if (this.running.get() && this.session.isConnected() && System.nanoTime() < deadline) {
                        if (channel.isConnected()) {
                            connected = true;
                            break;
                        }
                        try {
                            Thread.sleep(10L);
                        }
                        catch (final InterruptedException ex) {
                            // The interrupt flag is restored so callers can still see it; the
                            // channel then counts as not connected.
                            Thread.currentThread().interrupt();
                            connected = false;
                            break;
                        }
                    }
                    else {
                        connected = channel.isConnected();
                        break;
                    }
                }
                if (!connected) {
                    // This IOException is caught in handleClient, which answers with reply code 1.
                    throw new IOException("SSH direct-tcpip channel did not open");
                }
                outputStream.write(new byte[]{5, 0, 0, 1, 0, 0, 0, 0, 0, 0});
                outputStream.flush();
                try {
                    final byte[] buffer = new byte[65536];
                    // read returns -1 at end of stream, which ends the copy. Each pass forwards up
                    // to 64 KiB.
                    for (int read = channelInput.read(buffer); read >= 0; read = channelInput.read(buffer)) {
                        outputStream.write(buffer, 0, read);
                    }
                    outputStream.flush();
                }
                catch (final IOException ex) {
                    // The connection was closed; the channel is released below.
                }
            }
            finally {
                // Runs whether the copy ended normally or by an exception, so the channel is
                // always untracked and disconnected.
                this.channels.remove(channel);
                channel.disconnect();
            }
            return;
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("Failed to add DirectTCPIP channel to ");
        sb.append(host);
        sb.append(":");
        sb.append(port);
        sb.append(" - session may be disconnecting");
        final String string = sb.toString();
        session.jsch.getClass();
        // The warning goes through the session's JSch logger.
        session.getLogger().log(com.jcraft.jsch.Logger.WARN, string);
    }

    @Override
    public final void close() {
        // compareAndSet lets only the first call shut things down; later calls do nothing.
        if (this.running.compareAndSet(true, false)) {
            try {
                // Closing the listener makes the blocked accept throw, which ends the accept loop.
                this.serverSocket.close();
            }
            catch (final Throwable ignored) {}
            // Closing client sockets makes their blocked reads fail, so the client threads run
            // their finally blocks.
            final Iterator iterator = this.sockets.iterator();
            while (iterator.hasNext()) {
                final Socket socket = (Socket)iterator.next();
                try {
                    socket.close();
                }
                catch (final Throwable ignored) {}
            }
            this.sockets.clear();
            final Iterator iterator2 = this.channels.iterator();
            while (iterator2.hasNext()) {
                ((com.jcraft.jsch.Channel)iterator2.next()).disconnect();
            }
            this.channels.clear();
            // Interrupts the accept thread as well, in case it is not blocked in accept.
            this.acceptThread.interrupt();
        }
    }

    /**
     * Reads the SOCKS5 greeting and request from the socket and answers it. A CONNECT request is
     * handed to forwardDirectTcp, and request failures are turned into error replies.
     */
    public final void handleClient(final Socket socket) {
        try {
            socket.setTcpNoDelay(true);
            // 360000 ms is 6 minutes. A read blocked longer than that throws
            // SocketTimeoutException.
            socket.setSoTimeout(360000);
            final InputStream inputStream = socket.getInputStream();
            final OutputStream outputStream = socket.getOutputStream();
            final DataInputStream stream = new DataInputStream(inputStream);
            // SOCKS5 greeting: only the "no authentication" method (0) is accepted.
            int noAuthOffered;
            // Any first byte other than 5 gets no reply at all, and the caller's finally closes
            // the socket.
            if (stream.readUnsignedByte() == 5) {
                final int methodCount = stream.readUnsignedByte();
                // methodCount is an unsigned byte from 0 to 255. Zero methods means no-auth is not
                // offered.
                final byte[] methods = new byte[methodCount];
                stream.readFully(methods);
                int n = 0;
                while (true) {
                    if (n >= methodCount) {
                        noAuthOffered = 0;
                        break;
                    }
                    if ((methods[n] & 0xFF) == 0x0) {
                        noAuthOffered = 1;
                        break;
                    }
                    ++n;
                }
                // Replies 0 to select no-auth, or 0xFF (-1 as a signed byte) to say no offered
                // method is acceptable; the request is then not read.
                outputStream.write(new byte[]{5, noAuthOffered != 0 ? (byte) 0 : (byte) -1});
                outputStream.flush();
            }
            else {
                noAuthOffered = 0;
            }
            if (noAuthOffered != 0) {
                try {
                    final SocksRequest request = SocksCodec.readRequest(inputStream);
                    // Only command 1 (CONNECT) is served. Other commands get reply 7, "command not
                    // supported".
                    if (request.command != 1) {
                        outputStream.write(new byte[]{5, 7, 0, 1, 0, 0, 0, 0, 0, 0});
                        outputStream.flush();
                        return;
                    }
                    this.forwardDirectTcp(inputStream, outputStream, request);
                    return;
                }
                catch (final IOException ex) {
                    try {
                        int replyCode;
                        // A SocksRequestException code from 0 to 8 is sent as is; anything else
                        // becomes 1, general failure. For example, code 5 is sent as 5 and code 12
                        // as 1. The same path answers a channel that failed to open with reply 1.
                        if (ex instanceof SocksRequestException) {
                            final int code = ((SocksRequestException)ex).replyCode;
                            Integer value = code;
                            if (code < 0 || code >= 9) {
                                value = null;
                            }
                            if (value != null) {
                                replyCode = value;
                            }
                            else {
                                replyCode = 1;
                            }
                        }
                        else {
                            replyCode = 1;
                        }
                        final byte reply = (byte)replyCode;
                        outputStream.write(new byte[]{5, reply, 0, 1, 0, 0, 0, 0, 0, 0});
                        outputStream.flush();
                        return;
                    }
                    catch (final Throwable ignored) {
                        // If the error reply cannot be written, the client is simply dropped.
                        return;
                    }
                }
            }
        }
        catch (final Throwable thrown) {
            // Other failures are rethrown unchecked. In a client thread this still runs that
            // thread's finally block.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The return type lets callers write throw.
        throw (T) thrown;
    }
}

package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The hotspot's HTTP proxy: listens on the port on every interface, runs a ProxyTunnel for each
 * client it accepts, and hands itself to onStopped when it ends (closed channel, failure).
 */
public final class ProxyServer extends Thread {
    public final int port;
    public final EventHandler onStopped;
    /** The listening channel while the server runs; closing it ends the accept loop. */
    public volatile ServerSocketChannel serverChannel;
    /** The running tunnels; each removes itself when it ends. */
    public final Set<ProxyTunnel> tunnels = new LinkedHashSet<>();

    public ProxyServer(int port, EventHandler onStopped) {
        super("ProxyServer-" + port);
        this.port = port;
        this.onStopped = onStopped;
    }

    @Override
    public void run() {
        try (ServerSocketChannel channel = ServerSocketChannel.open()) {
            serverChannel = channel;
            channel.bind(new InetSocketAddress(port));
            while (!isInterrupted()) {
                SocketChannel client = channel.accept();
                ProxyTunnel tunnel = new ProxyTunnel(client, new FailureCallback(1, this, ProxyServer.class, "onTunnelClosed", "onTunnelClosed(Lcom/core/hotspot/proxy/ProxyTunnel;)V", 0, 9));
                synchronized (tunnels) {
                    tunnels.add(tunnel);
                }
                tunnel.start();
            }
        } catch (IOException closedOrFailed) {
            // A stop closes the channel, which ends accept() with an exception; a failed bind ends
            // the server the same way.
        } finally {
            serverChannel = null;
            shutdown();
            onStopped.invoke(this);
        }
    }

    /** Ends every running tunnel: its channels are closed and its selector woken. */
    public void shutdown() {
        List<ProxyTunnel> running;
        synchronized (tunnels) {
            running = new ArrayList<>(tunnels);
            tunnels.clear();
        }
        for (ProxyTunnel tunnel : running) {
            tunnel.getStopped().set(true);
            tunnel.closeChannels();
            Selector selector = tunnel.getSelector();
            if (selector != null) {
                selector.wakeup();
            }
            tunnel.interrupt();
        }
    }
}

package unnamed;

import android.util.Log;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

/**
 * BHTTP paths by "network fingerprint|host:port": each is probed once, kept 30 minutes and
 * refreshed in the background (at most one refresh per key at a time).
 */
public final class PathCache {
    public static final ConcurrentHashMap<String, CacheEntry> map = new ConcurrentHashMap<>();
    /** Keys whose background refresh is running. */
    public static final ConcurrentHashMap.KeySetView<String, Boolean> refreshing = ConcurrentHashMap.newKeySet();

    private PathCache() {
    }

    /**
     * Probes the path to the config's server: connects a socket from the config's socket factory
     * (kept out of the VPN) within its timeout, and times it.
     */
    public static PathSession open(BhttpConfig config) throws IOException {
        InetSocketAddress address = new InetSocketAddress(config.host, config.port);
        long start = System.nanoTime();
        try (Socket socket = (Socket) ((Function0<?>) config.socketFactory).invoke()) {
            socket.connect(address, config.connectTimeoutMs);
        }
        long connectMillis = (System.nanoTime() - start) / 1_000_000L;
        return new PathSession(address, connectMillis);
    }

    /** The config over session's path; source ("cache" or "probe") says where the path came from. */
    public static BhttpConfig resolve(BhttpConfig config, PathSession session, String source) {
        Log.d("BHTTP", "Path from " + source + ": " + session.address + " connect=" + session.connectMillis + "ms");
        return config.withPath(session);
    }
}

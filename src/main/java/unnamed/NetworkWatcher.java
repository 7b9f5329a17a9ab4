package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Watches for a usable network through ConnectivityManager; config is the callback registered
 * while a watch runs, null once it ended.
 */
public final class NetworkWatcher {
    public ConnectivityManager.NetworkCallback config;
    public final long timeoutMs;
    public final Function0<ConnectivityManager> connectivity;
    public final NetworkCheckMode mode;

    public NetworkWatcher(long timeoutMs, Function0<ConnectivityManager> connectivity, NetworkCheckMode mode) {
        this.timeoutMs = timeoutMs;
        this.connectivity = connectivity;
        this.mode = mode;
    }

    /**
     * Watches the default network for up to timeoutMs: every answer goes to producer, and the wait
     * ends early once a network that mode accepts shows up. True when one was seen; onDone runs
     * after the watch ended.
     */
    public boolean check(Producer producer, Function0<Unit> onDone) {
        ConnectivityManager manager = connectivity.invoke();
        CountDownLatch found = new CountDownLatch(1);
        AtomicBoolean available = new AtomicBoolean(false);
        ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                boolean usable = mode.accepts(capabilities);
                available.set(usable);
                producer.send(usable);
                if (usable) {
                    found.countDown();
                }
            }

            @Override
            public void onLost(Network network) {
                available.set(false);
                producer.send(false);
            }
        };
        config = callback;
        manager.registerDefaultNetworkCallback(callback);
        try {
            found.await(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            manager.unregisterNetworkCallback(callback);
            config = null;
            onDone.invoke();
        }
        return available.get();
    }
}

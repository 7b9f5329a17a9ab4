package com.dnstt.service;

import android.content.Intent;
import android.net.VpnService;
import android.util.Log;

import com.xray.service.XrayVpnService;

import org.json.JSONObject;

import java.io.File;
import java.net.InetAddress;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.BranchLambda;
import unnamed.ComponentRegistry;
import unnamed.ConnectionState;
import unnamed.LogStore;
import unnamed.MultiTaskCallable;
import unnamed.ParcelOwner;
import unnamed.ProcessHolder;
import unnamed.ServiceProvider;
import unnamed.VpnNotificationController;
import unnamed.XrayCoreManager;

/**
 * The VPN service of DNSTT configs: its log and the DNSTT client process now running, which
 * BranchLambda branch 10 watches. Each start (config in extra "vpn_config": "resolver", "pubkey",
 * "domain" and "localPort") runs the client (libdnstt.so of the app's native libraries) as
 * dnstt-client -udp RESOLVER -pubkey PUBKEY DOMAIN LOOPBACK:LOCALPORT.
 */
public class DnsttService extends VpnService implements DnsttCallback {
    /** The DNSTT client's log lines. */
    public static final LogStore logger = LogStore.APP;
    /** The process being monitored; a monitor whose process was replaced here stays quiet. */
    public static final AtomicReference<ProcessHolder> activeProcess = new AtomicReference<>();

    /** The VPN interface while connected; closed through MultiTaskCallable case 10. */
    private final ParcelOwner tunnel = new ParcelOwner();
    private volatile ComponentRegistry config;
    private final VpnNotificationController notifications =
            new VpnNotificationController(new ServiceProvider(this), (service, builder) -> { });

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ComponentRegistry config = intent == null ? null : (ComponentRegistry) intent.getSerializableExtra("vpn_config");
        this.config = config;
        notifications.contentTitle = XrayCoreManager.appName();
        notifications.contentText = config != null ? config.name : "";
        // Posting the notification makes the service foreground, as a foreground start requires.
        setState(ConnectionState.Connecting);
        stopProcess();
        try {
            XrayCoreManager.stateHolder.runSession(config);
            JSONObject settings = new JSONObject(config.xrayConfig);
            File client = new File(getApplicationInfo().nativeLibraryDir, "libdnstt.so");
            Process process = new ProcessBuilder(client.getPath(), "-udp", settings.getString("resolver"),
                    "-pubkey", settings.getString("pubkey"), settings.getString("domain"),
                    InetAddress.getLoopbackAddress().getHostAddress() + ":" + settings.getInt("localPort"))
                    .redirectErrorStream(true).start();
            ProcessHolder holder = new ProcessHolder(process);
            activeProcess.set(holder);
            Thread monitor = new Thread(() -> new BranchLambda(10, holder, this).get(), "DNSTT-Monitor");
            holder.owner.set(monitor);
            monitor.start();
        } catch (Exception e) {
            notifyError(this, "DNSTT start failed: " + e.getMessage());
        }
        return START_NOT_STICKY;
    }

    /** The client began its session: the VPN interface is established. */
    @Override
    public void onSuccess() {
        tunnel.descriptor = XrayVpnService.establish(this, config.name, XrayVpnService.DEFAULT_ENDPOINTS, logger::add);
        if (tunnel.descriptor == null) {
            onError("DNSTT could not establish the VPN");
            return;
        }
        logger.add("DNSTT connected");
        setState(ConnectionState.Connected);
    }

    /** The client failed or ended: the VPN stops. */
    @Override
    public void onError(String message) {
        new MultiTaskCallable(10, tunnel).get();
        setState(ConnectionState.Disconnected);
        stopSelf();
    }

    /** Ends the running client; its monitor, no longer the active one, stays quiet. */
    private static void stopProcess() {
        ProcessHolder holder = activeProcess.getAndSet(null);
        if (holder != null) {
            Thread owner = holder.owner.get();
            if (owner != null) {
                owner.interrupt();
            }
            holder.process.destroy();
        }
    }

    /** Shows state in the notification and where the screen and the tile read the VPN's state. */
    private void setState(ConnectionState state) {
        XrayCoreManager.stateHolder.updateState(state);
        notifications.show(state);
    }

    @Override
    public void onDestroy() {
        stopProcess();
        new MultiTaskCallable(10, tunnel).get();
        XrayCoreManager.stateHolder.runSession(null);
        setState(ConnectionState.Disconnected);
        notifications.handler.removeCallbacks(notifications.updateTask);
        stopForeground(STOP_FOREGROUND_REMOVE);
        super.onDestroy();
    }

    /** Logs message and hands it to callback, when there is one. */
    public static void notifyError(DnsttCallback callback, String message) {
        Log.e("DnsttService", message);
        logger.add(message);
        if (callback != null) {
            callback.onError(message);
        }
    }
}

package com.ssh.service;

import android.content.Intent;
import android.net.VpnService;

import com.xray.service.XrayVpnService;

import unnamed.AppGlobals;
import unnamed.ComponentRegistry;
import unnamed.ConnectionManager;
import unnamed.ConnectionState;
import unnamed.KeyValueStore;
import unnamed.MultiTaskCallable;
import unnamed.ParcelHolder;
import unnamed.ServiceBinding;
import unnamed.ServiceState;
import unnamed.ServiceProvider;
import unnamed.VpnNotificationController;
import unnamed.VpnServiceHolder;
import unnamed.XrayCoreManager;

/**
 * The VPN service of SSH configs. While it lives it is the running SSH VPN of VpnServiceHolder;
 * each start (by VpnControl, config in extra "vpn_config") begins a new session there, which
 * connects through a ConnectionManager with the user name and password of the main screen.
 */
public class SshVpnService extends VpnService {
    /** The manager of the current session's connection, once the connect thread made it. */
    public volatile ConnectionManager manager;
    /** The VPN interface while connected; closed through MultiTaskCallable case 9. */
    private final ParcelHolder tunnel = new ParcelHolder();
    private final VpnNotificationController notifications =
            new VpnNotificationController(new ServiceProvider(this), (service, builder) -> { });

    @Override
    public void onCreate() {
        super.onCreate();
        VpnServiceHolder.serviceRef.set(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ComponentRegistry config = intent == null ? null : (ComponentRegistry) intent.getSerializableExtra("vpn_config");
        notifications.contentTitle = XrayCoreManager.appName();
        notifications.contentText = config != null ? config.name : "";
        // Posting the notification makes the service foreground, as a foreground start requires.
        setState(ConnectionState.Connecting);
        // Tasks of the session being replaced find it inactive and do nothing.
        ServiceState session = new ServiceState();
        ServiceState previous = VpnServiceHolder.activeSession.getAndSet(session);
        if (previous != null) {
            previous.active.set(false);
        }
        disconnect();
        VpnServiceHolder.logger.add(config == null ? "SSH VPN started" : "SSH VPN started: " + config.name);
        if (config == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        XrayCoreManager.stateHolder.runSession(config);
        new Thread(() -> connect(config, session), "SSH-Connect").start();
        return START_NOT_STICKY;
    }

    /** Connects the session; a failure is logged and ends the session (MultiTaskCallable kind 7). */
    private void connect(ComponentRegistry config, ServiceState session) {
        ConnectionManager manager = (ConnectionManager) new MultiTaskCallable(5, new ServiceBinding()).get();
        if (manager == null) {
            return;
        }
        this.manager = manager;
        KeyValueStore store = AppGlobals.resolve(KeyValueStore.class);
        try {
            manager.connect(config, store.getString("USERNAME", ""), store.getString("PASSWORD", ""));
            if (session.active.get()) {
                tunnel.descriptor = XrayVpnService.establish(this, config.name, XrayVpnService.DEFAULT_ENDPOINTS, VpnServiceHolder.logger::add);
                if (tunnel.descriptor != null) {
                    setState(ConnectionState.Connected);
                    return;
                }
            }
        } catch (Exception e) {
            VpnServiceHolder.logger.add("SSH connection failed: " + e.getMessage());
        }
        manager.disconnect();
        // A session replaced or stopped meanwhile leaves the state to its successor.
        if (session.active.get()) {
            new MultiTaskCallable(9, tunnel).get();
            setState(ConnectionState.Disconnected);
            new MultiTaskCallable(7, session).get();
        }
    }

    private void disconnect() {
        ConnectionManager manager = this.manager;
        if (manager != null) {
            manager.disconnect();
        }
        new MultiTaskCallable(9, tunnel).get();
    }

    /** The SSH state, shown in the notification and where the screen and the tile read the VPN's state. */
    private void setState(ConnectionState state) {
        VpnServiceHolder.INSTANCE.currentState.set(state);
        XrayCoreManager.stateHolder.updateState(state);
        notifications.show(state);
    }

    @Override
    public void onDestroy() {
        VpnServiceHolder.serviceRef.compareAndSet(this, null);
        ServiceState session = VpnServiceHolder.activeSession.getAndSet(null);
        if (session != null) {
            session.active.set(false);
        }
        disconnect();
        XrayCoreManager.stateHolder.runSession(null);
        setState(ConnectionState.Disconnected);
        notifications.handler.removeCallbacks(notifications.updateTask);
        stopForeground(STOP_FOREGROUND_REMOVE);
        VpnServiceHolder.logger.add("SSH VPN stopped");
        super.onDestroy();
    }
}

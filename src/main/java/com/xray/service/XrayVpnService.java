package com.xray.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.VpnService;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.matrix.pro.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.AppGlobals;
import unnamed.ComponentRegistry;
import unnamed.ConfigException;
import unnamed.ConnectionState;
import unnamed.InteractiveIpcBroadcaster;
import unnamed.Logger2;
import unnamed.SignalEnvelope;
import unnamed.VpnServiceHandle;
import unnamed.XrayCoreManager;

/**
 * The VPN service of Xray configs: started with the config in extra "vpn_config" (and the tunnel's
 * addresses as "address/prefix" in "vpn_endpoints"), it binds itself to XrayCoreManager, prepares
 * the profile and runs the core, which asks it for the tunnel through CoreCallback. Stopping the
 * service stops the core.
 */
public class XrayVpnService extends VpnService implements VpnServiceHandle {
    private static final String CHANNEL_ID = "xray_vpn";

    public final Lazy<Logger2> logger = LazyKt.lazy(Logger2::new);
    private volatile ComponentRegistry config;
    private volatile List<String> endpoints = Collections.emptyList();
    private ParcelFileDescriptor tunnel;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(1, buildNotification());
        if (intent == null || intent.getSerializableExtra("vpn_config") == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        config = (ComponentRegistry) intent.getSerializableExtra("vpn_config");
        ArrayList<String> given = intent.getStringArrayListExtra("vpn_endpoints");
        endpoints = given != null ? given : Collections.emptyList();
        XrayCoreManager.serviceRef.set(this);
        XrayCoreManager.stateHolder.updateState(ConnectionState.Connecting);
        InteractiveIpcBroadcaster.broadcast(this, new SignalEnvelope(AppGlobals.ConnectionStateChanged, ConnectionState.Connecting.value));
        // Applying and starting may block; stopCore interrupts this thread.
        Thread connect = new Thread(this::connect, "Xray-Connect");
        Thread previous = XrayCoreManager.stateHolder.connectThread.getAndSet(connect);
        if (previous != null) {
            previous.interrupt();
        }
        connect.start();
        return START_NOT_STICKY;
    }

    private void connect() {
        try {
            if (!XrayCoreManager.applyProfile(this, config)) {
                logger.getValue().error("Invalid Xray config: " + config.name);
                stopSelf();
            } else if (!XrayCoreManager.INSTANCE.startCore()) {
                stopSelf();
            }
        } catch (ConfigException e) {
            logger.getValue().error(e.getMessage());
            stopSelf();
        } finally {
            XrayCoreManager.stateHolder.connectThread.compareAndSet(Thread.currentThread(), null);
        }
    }

    /** Establishes the tunnel: one address per endpoint, all traffic of its family routed in. */
    public synchronized boolean establishTunnel() {
        if (tunnel != null) {
            return true;
        }
        if (endpoints.isEmpty()) {
            logger.getValue().error("No tunnel address given (vpn_endpoints)");
            return false;
        }
        Builder builder = new Builder().setSession(config != null ? config.name : XrayCoreManager.appName());
        for (String endpoint : endpoints) {
            String[] parts = endpoint.split("/", 2);
            boolean v6 = parts[0].contains(":");
            int prefix = parts.length > 1 ? Integer.parseInt(parts[1]) : (v6 ? 128 : 32);
            builder.addAddress(parts[0], prefix);
            builder.addRoute(v6 ? "::" : "0.0.0.0", 0);
        }
        try {
            // The app's own traffic, the core's included, stays outside the tunnel.
            builder.addDisallowedApplication(getPackageName());
        } catch (Exception e) {
            logger.getValue().error("Could not exclude the app from the tunnel: " + e.getMessage());
        }
        tunnel = builder.establish();
        if (tunnel == null) {
            logger.getValue().error("VPN permission not granted");
            return false;
        }
        return true;
    }

    /** Closes the tunnel; the service stays, so a restart can establish a new one. */
    public synchronized void shutdown() {
        if (tunnel != null) {
            try {
                tunnel.close();
            } catch (IOException e) {
                logger.getValue().error("Closing the tunnel failed: " + e.getMessage());
            }
            tunnel = null;
        }
    }

    @Override
    public void onRevoke() {
        stopSelf();
    }

    @Override
    public void onDestroy() {
        XrayCoreManager.INSTANCE.stopCore();
        shutdown();
        XrayCoreManager.serviceRef.compareAndSet(this, null);
        super.onDestroy();
    }

    private Notification buildNotification() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "VPN", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        return builder.setSmallIcon(R.drawable.ic_rocket_on)
                .setContentTitle(XrayCoreManager.appName())
                .setOngoing(true)
                .build();
    }
}

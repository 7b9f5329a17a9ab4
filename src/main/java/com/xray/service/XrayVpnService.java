package com.xray.service;

import android.content.Intent;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import unnamed.AppGlobals;
import unnamed.AutoReleaser;
import unnamed.ComponentRegistry;
import unnamed.ConfigException;
import unnamed.ConnectionState;
import unnamed.InteractiveIpcBroadcaster;
import unnamed.CoreLogger;
import unnamed.ServiceProvider;
import unnamed.SignalEnvelope;
import unnamed.VpnNotificationController;
import unnamed.VpnServiceHandle;
import unnamed.XrayCoreManager;

/**
 * The VPN service of Xray configs: started with the config in extra "vpn_config" (and the tunnel's
 * addresses as "address/prefix" in "vpn_endpoints"), it binds itself to XrayCoreManager, prepares
 * the profile and runs the core, which asks it for the tunnel through CoreCallback. Stopping the
 * service stops the core. Its notification (VpnNotificationController) follows the core's state.
 */
public class XrayVpnService extends VpnService implements VpnServiceHandle {
    /** The tunnel's own private addresses, used when the start gives none. */
    public static final List<String> DEFAULT_ENDPOINTS = Arrays.asList("10.10.14.1/30", "fd00:10:14::1/126");

    public final Lazy<CoreLogger> logger = LazyKt.lazy(CoreLogger::new);
    private volatile ComponentRegistry config;
    private volatile List<String> endpoints = Collections.emptyList();
    private ParcelFileDescriptor tunnel;
    private final VpnNotificationController notifications =
            new VpnNotificationController(new ServiceProvider(this), (service, builder) -> { });
    private AutoReleaser ipc;

    @Override
    public void onCreate() {
        super.onCreate();
        // Each state the core publishes through the app's IPC shows in the notification.
        ipc = InteractiveIpcBroadcaster.register(this, (message, context) -> {
            SignalEnvelope envelope = (SignalEnvelope) message;
            for (ConnectionState state : ConnectionState.values()) {
                if (envelope.signal == AppGlobals.ConnectionStateChanged && state.value.equals(envelope.content)) {
                    notifications.show(state);
                }
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        config = intent == null ? null : (ComponentRegistry) intent.getSerializableExtra("vpn_config");
        notifications.contentTitle = XrayCoreManager.appName();
        notifications.contentText = config != null ? config.name : "";
        // Posting the notification makes the service foreground, as a foreground start requires.
        notifications.show(ConnectionState.Connecting);
        if (config == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        ArrayList<String> given = intent.getStringArrayListExtra("vpn_endpoints");
        endpoints = given != null ? given : DEFAULT_ENDPOINTS;
        XrayCoreManager.serviceRef.set(this);
        XrayCoreManager.stateHolder.updateState(ConnectionState.Connecting);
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
        tunnel = establish(this, config != null ? config.name : XrayCoreManager.appName(), endpoints, logger.getValue()::error);
        return tunnel != null;
    }

    /**
     * Establishes service's VPN interface named session: one address per endpoint, all traffic of
     * its family routed in, the app's own traffic left out. Null, the error told, when an address
     * is invalid or the VPN is not allowed.
     */
    public static ParcelFileDescriptor establish(VpnService service, String session, List<String> endpoints, Consumer<String> error) {
        Builder builder = service.new Builder().setSession(session);
        for (String endpoint : endpoints) {
            String[] parts = endpoint.split("/", 2);
            boolean v6 = parts[0].contains(":");
            int prefix = parts.length > 1 ? Integer.parseInt(parts[1]) : (v6 ? 128 : 32);
            try {
                builder.addAddress(InetAddress.getByName(parts[0]), prefix);
                builder.addRoute(InetAddress.getByName(v6 ? "::" : "0.0.0.0"), 0);
            } catch (UnknownHostException e) {
                error.accept("Invalid tunnel address: " + endpoint);
                return null;
            }
        }
        try {
            // The app's own traffic, the core's included, stays outside the tunnel.
            builder.addDisallowedApplication(service.getPackageName());
        } catch (Exception e) {
            error.accept("Could not exclude the app from the tunnel: " + e.getMessage());
        }
        ParcelFileDescriptor tunnel = builder.establish();
        if (tunnel == null) {
            error.accept("VPN permission not granted");
        }
        return tunnel;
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
        ipc.release();
        notifications.handler.removeCallbacks(notifications.updateTask);
        XrayCoreManager.INSTANCE.stopCore();
        shutdown();
        XrayCoreManager.serviceRef.compareAndSet(this, null);
        stopForeground(STOP_FOREGROUND_REMOVE);
        super.onDestroy();
    }
}

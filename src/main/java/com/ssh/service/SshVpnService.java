package com.ssh.service;

import android.content.Intent;
import android.net.VpnService;

import unnamed.ComponentRegistry;
import unnamed.ServiceState;
import unnamed.VpnServiceHolder;

/**
 * The VPN service of SSH configs. While it lives it is the running SSH VPN of VpnServiceHolder;
 * each start (by VpnControl, config in extra "vpn_config") begins a new session there.
 */
public class SshVpnService extends VpnService {
    @Override
    public void onCreate() {
        super.onCreate();
        VpnServiceHolder.serviceRef.set(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Tasks of the session being replaced find it inactive and do nothing.
        ServiceState previous = VpnServiceHolder.activeSession.getAndSet(new ServiceState());
        if (previous != null) {
            previous.active.set(false);
        }
        ComponentRegistry config = intent == null ? null : (ComponentRegistry) intent.getSerializableExtra("vpn_config");
        VpnServiceHolder.logger.add(config == null ? "SSH VPN started" : "SSH VPN started: " + config.name);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        VpnServiceHolder.serviceRef.compareAndSet(this, null);
        VpnServiceHolder.logger.add("SSH VPN stopped");
        super.onDestroy();
    }
}

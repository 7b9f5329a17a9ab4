package com.dnstt.service;

import android.net.VpnService;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.LogStore;
import unnamed.ProcessHolder;

/**
 * The VPN service of DNSTT configs: its log and the DNSTT client process now running, which
 * BranchLambda branch 10 watches.
 */
public class DnsttService extends VpnService {
    /** The DNSTT client's log lines. */
    public static final LogStore logger = new LogStore();
    /** The process being monitored; a monitor whose process was replaced here stays quiet. */
    public static final AtomicReference<ProcessHolder> activeProcess = new AtomicReference<>();

    /** Logs message and hands it to callback, when there is one. */
    public static void notifyError(DnsttCallback callback, String message) {
        Log.e("DnsttService", message);
        logger.add(message);
        if (callback != null) {
            callback.onError(message);
        }
    }
}

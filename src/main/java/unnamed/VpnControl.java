package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import java.util.Collections;
import java.util.Locale;

/** Starts the VPN service of the selected config's mode (Xray, SSH or DNSTT), binds to it and stops it. */
public class VpnControl {
    private static final String XRAY_SERVICE = "com.xray.service.XrayVpnService";
    private static final String SSH_SERVICE = "com.ssh.service.SshVpnService";
    private static final String DNSTT_SERVICE = "com.dnstt.service.DnsttService";

    /** The bound service's binder, null while none is bound. */
    public volatile IBinder service;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = binder;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    /**
     * Starts the service of the config picked on the main screen (ConfigRepository) with that
     * config and the user's UUID in extra "vpn_config" (Xray through XrayCoreManager.initialize).
     */
    public void start(Context context) {
        ComponentRegistry config = selected();
        if (config == null) {
            throw new IllegalStateException(Localization.lookup(new LocalizedText("LBL_NO_CONFIG_SELECTED", "Nenhuma configuracao selecionada", null)).text);
        }
        String service = serviceFor(config.type);
        if (XRAY_SERVICE.equals(service)) {
            // XrayCoreManager sets up its log socket and phases, then starts XrayVpnService with the
            // config; the service uses its own tunnel addresses, since none are given here.
            XrayCoreManager.INSTANCE.initialize(context, config, Collections.emptyList());
            return;
        }
        Intent intent = new Intent().setClassName(context, service);
        intent.putExtra("vpn_config", config);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Binds to the selected config's service (Xray when none is selected) without starting it;
     * the binding lasts until the service goes away.
     */
    public void bindService(Context context) {
        ComponentRegistry config = selected();
        Intent intent = new Intent().setClassName(context, serviceFor(config == null ? null : config.type));
        context.bindService(intent, connection, 0);
    }

    /** Stops whichever VPN service runs. */
    public static void stop(Context context) {
        for (String service : new String[] {XRAY_SERVICE, SSH_SERVICE, DNSTT_SERVICE}) {
            context.stopService(new Intent().setClassName(context, service));
        }
    }

    /** The picked config with the user's UUID; null when none is picked. */
    private static ComponentRegistry selected() {
        ConfigData picked = AppGlobals.resolve(ConfigRepository.class).c();
        if (picked == null) {
            return null;
        }
        String uuid = AppGlobals.resolve(KeyValueStore.class).getString("UUID", "");
        return new ComponentRegistry(picked.name, null, picked.mode, uuid, picked.json);
    }

    /** SSH and DNSTT types have their own services; every other type runs on Xray. */
    private static String serviceFor(String type) {
        String mode = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (mode.contains("dnstt")) {
            return DNSTT_SERVICE;
        }
        return mode.contains("ssh") ? SSH_SERVICE : XRAY_SERVICE;
    }
}

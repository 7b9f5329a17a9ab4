package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Starts and stops the hotspot proxy (HotSpotService) and follows its state broadcast
 * (com.core.hotspot.STATE_CHANGED) in result.
 */
public final class HotspotManager {
    public static final int DEFAULT_PORT = 8578;

    private final Context context;
    public final StateFlowHolder<ScriptResult> result = new StateFlowHolder<>(new ScriptResult(false, DEFAULT_PORT));
    private int port = DEFAULT_PORT;
    private final BroadcastReceiver receiver;

    public HotspotManager(Context context) {
        this.context = context.getApplicationContext();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                result.set(new ScriptResult(intent.getBooleanExtra("EXTRA_STATE_ENABLED", false), port));
            }
        };
        IntentFilter filter = new IntentFilter("com.core.hotspot.STATE_CHANGED");
        // The service limits the broadcast to this package, so the receiver need not be exported.
        if (Build.VERSION.SDK_INT >= 33) {
            this.context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.context.registerReceiver(receiver, filter);
        }
    }

    /** Starts the proxy on the port, from the given (foreground) context. */
    public void start(Context starter, int port) {
        this.port = port;
        starter.startService(serviceIntent("HOTSPOT_START_SERVICE").putExtra("PROXY_SERVER_PORT_KEY", port));
    }

    public void stop() {
        context.startService(serviceIntent("HOTSPOT_STOP_SERVICE"));
    }

    /** Stops following the state broadcast, for a holder that goes away before the app does. */
    public void release() {
        context.unregisterReceiver(receiver);
    }

    private Intent serviceIntent(String action) {
        return new Intent(action).setClassName(context, "com.core.hotspot.service.HotSpotService");
    }
}

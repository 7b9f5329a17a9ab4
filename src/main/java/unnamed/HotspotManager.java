package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.core.hotspot.service.HotSpotService;

/**
 * Starts and stops the hotspot proxy (HotSpotService) and shows in result the service's own state,
 * read at once and again at each of its state broadcasts (com.core.hotspot.STATE_CHANGED).
 */
public final class HotspotManager {
    public static final int DEFAULT_PORT = 8578;

    private final Context context;
    public final StateFlowHolder<ScriptResult> result = new StateFlowHolder<>(status());
    private final BroadcastReceiver receiver;

    public HotspotManager(Context context) {
        this.context = context.getApplicationContext();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                result.set(status());
            }
        };
        InteractiveIpcBroadcaster.listen(this.context, receiver, "com.core.hotspot.STATE_CHANGED");
    }

    /** Starts the proxy on the port, from the given (foreground) context. */
    public void start(Context starter, int port) {
        starter.startService(serviceIntent("HOTSPOT_START_SERVICE").putExtra("PROXY_SERVER_PORT_KEY", port));
    }

    public void stop() {
        context.startService(serviceIntent("HOTSPOT_STOP_SERVICE"));
    }

    /** Whether the service runs the proxy, and its port (the default while none runs). */
    private static ScriptResult status() {
        ProxyServer server = HotSpotService.getRunning();
        return new ScriptResult(server != null, server != null ? server.port : DEFAULT_PORT);
    }

    /** Stops following the state broadcast, for a holder that goes away before the app does. */
    public void release() {
        context.unregisterReceiver(receiver);
    }

    private Intent serviceIntent(String action) {
        return new Intent(action).setClassName(context, "com.core.hotspot.service.HotSpotService");
    }
}

package unnamed;

import android.content.Context;
import android.content.Intent;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

/**
 * The main view model: the VPN connection, the log, the app config store, and the requests the
 * screen makes of the activity (dialogs, update and user checks) as observable events. The
 * connection's states also drive the ads time countdown (TimeLimitHolder).
 */
public final class AppComponent {
    public final Context context;
    public final KeyValueStore store;
    public final ConnectionController connection = new ConnectionController();
    public final LogStore logs = LogStore.APP;
    /** Dialogs to show: the logger, the menu, the rewarded ad. */
    public final StateFlowHolder<UiAction> uiActions = new StateFlowHolder<>();
    /** Each update check request, by time of request. */
    public final StateFlowHolder<Long> updateCheckRequests = new StateFlowHolder<>();
    /** Each user check request, by time of request. */
    public final StateFlowHolder<Long> checkUserRequests = new StateFlowHolder<>();
    /** The last ping result as the screen shows it; empty until a ping has run. */
    public final StateFlowHolder<String> pingResult = new StateFlowHolder<>("");
    /** The ads-earned connection seconds left, at each tick of the countdown (EventAction.AdsTimerUpdated). */
    public final StateFlowHolder<Integer> adsTimeLeft = new StateFlowHolder<>();

    public AppComponent(Context context, KeyValueStore store) {
        this.context = context;
        this.store = store;
        // The connection shows each state that the VPN side publishes through the app's IPC.
        InteractiveIpcBroadcaster.register(context, (message, received) -> {
            SignalEnvelope envelope = (SignalEnvelope) message;
            // The voice interaction side's start (AppGlobals.VoiceInteraction): airplane mode requests reach the assistant.
            if (envelope.signal == AppGlobals.VoiceInteraction) {
                com.quatanix.framework.voice.AssistantService.listen(context);
            }
            for (ConnectionState state : ConnectionState.values()) {
                if (envelope.signal == AppGlobals.ConnectionStateChanged && state.value.equals(envelope.content)) {
                    boolean wasConnected = ConnectionController.CONNECTED.equals(connection.stateFlow.getValue());
                    new BranchLambda(24, connection, state).get();
                    // Each connect measures the latency to APP_PING_URL once, whatever the layout.
                    if (state == ConnectionState.Connected && !wasConnected && store.getBoolean("APP_PING_SERVICE_ENABLED", true)) {
                        new ConnectivityCheckTask(new ProbeConfig(store), new ProbeCallback(this), 0).invoke();
                    }
                    // The ads-earned time counts down while the VPN is connected with ads on (APP_ADS_ENABLED).
                    AppGlobals.resolve(TimeLimitHolder.class).follow(context, state, store.getBoolean("APP_ADS_ENABLED", false));
                }
            }
            return kotlin.Unit.INSTANCE;
        });
        EventAction.register(context, (action, value) -> {
            if (action == EventAction.AdsTimerUpdated) {
                adsTimeLeft.set(AppGlobals.resolve(TimeLimitHolder.class).secondsLeft());
            }
        });
    }

    public void requestAppUpdateCheck() {
        updateCheckRequests.set(System.currentTimeMillis());
    }

    public void requestCheckUser() {
        checkUserRequests.set(System.currentTimeMillis());
    }

    public void openLoggerDialog() {
        uiActions.set(UiAction.ShowLogger);
    }

    public void openMenuDialog() {
        uiActions.set(UiAction.ShowMenu);
    }

    public void openRewardedAdDialog() {
        uiActions.set(UiAction.ShowAdsRewarded);
    }

    /** Opens WebViewActivity on the page that the app config names (APP_WEB_VIEW); nothing when none is set. */
    public void openConfiguredPage() {
        String url = store.getString("APP_WEB_VIEW", "");
        if (url.isEmpty()) {
            return;
        }
        Intent intent = new Intent().setClassName(context, "com.quatanix.presentation.ui.WebViewActivity");
        intent.putExtra("URL", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Stops the VPN when it is up or on its way up, starts it otherwise. */
    public void toggleVpn() {
        if (connection.isActive()) {
            connection.stop();
        } else {
            connection.start();
        }
    }

    /** The first IPv4 address of an interface that is up and not loopback, or "" without one. */
    public static String localAddress() {
        try {
            Enumeration<NetworkInterface> nics = NetworkInterface.getNetworkInterfaces();
            if (nics == null) {
                return "";
            }
            for (NetworkInterface nic : Collections.list(nics)) {
                if (!nic.isUp() || nic.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nic.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException unavailable) {
            return "";
        }
        return "";
    }
}

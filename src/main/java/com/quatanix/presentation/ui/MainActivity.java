package com.quatanix.presentation.ui;

import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.matrix.pro.R;

import com.quatanix.app.AppInitializer;

import unnamed.ActionDispatcher;
import unnamed.AppComponentHolder;
import unnamed.ConnectionController;
import unnamed.ServiceController;
import unnamed.TransportEventBuilder;
import unnamed.UiAction;
import unnamed.BaseActivity;
import unnamed.AppUpdateManager;
import unnamed.LazyFactory;
import unnamed.LazyUtils;
import unnamed.AppComponents;
import unnamed.KeyValueStore;
import unnamed.Provider;
import kotlin.Lazy;
import unnamed.LogStore;
import unnamed.VpnControl;
import unnamed.ScreenActionDispatcher;
import unnamed.ScreenState;
import unnamed.SetupViewModel;
import unnamed.ErrorSink;
import unnamed.SettingsStore;
import unnamed.Tunnel;
import unnamed.ReceiverLambda;
import unnamed.IdentityProvider;
import unnamed.TrafficStats;
import unnamed.AppComponent;
import unnamed.EventChannel;
import unnamed.AnalyticsHelper;
import unnamed.VpnSession;
import unnamed.SynchronizedLazy;

/**
 * The main screen. Its behaviour sits in the methods below, which read the lazy delegates that
 * the constructor builds.
 */
public final class MainActivity extends BaseActivity {
    private final Lazy accountManager$delegate;
    private final Lazy connectionStore$delegate;
    private final Lazy configImporter$delegate;
    private final Lazy dialogController$delegate;
    private final Lazy lazyNavigation;
    private final Lazy logController$delegate;
    private final Lazy notificationHelper$delegate;
    private final Lazy permissionHelper$delegate;
    private final Lazy pingController$delegate;
    private final Lazy profileStore$delegate;
    private final Lazy routeController$delegate;
    private final Lazy sessionStore$delegate;
    private final Lazy settingsStore$delegate;
    private final Lazy statsCollector$delegate;
    private final Lazy trafficMonitor$delegate;
    private final Lazy tunnelManager$delegate;
    private final Lazy updateChecker$delegate;

    // Native class initialization.
    static {
        // Runs once, when the class is first initialized, so it always happens before any
        // constructor or native method of this class.
        AppInitializer.classesInit0(18);
    }

    public MainActivity() {
        // The first four delegates use mode 3 with LazyFactory indices 0–3. The others
        // use mode 1 with LazyFactory indices 6–17. The index, not the order of assignment, picks
        // what each factory builds, so reordering these lines is harmless but reusing an index is
        // not.
        this.sessionStore$delegate = LazyUtils.lazy(3, new LazyFactory(this, 0));
        this.settingsStore$delegate = LazyUtils.lazy(3, new LazyFactory(this, 1));
        this.profileStore$delegate = LazyUtils.lazy(3, new LazyFactory(this, 2));
        this.connectionStore$delegate = LazyUtils.lazy(3, new LazyFactory(this, 3));

        this.dialogController$delegate = LazyUtils.lazy(1, new LazyFactory(this, 9));
        this.logController$delegate = LazyUtils.lazy(1, new LazyFactory(this, 10));
        this.routeController$delegate = LazyUtils.lazy(1, new LazyFactory(this, 11));
        this.pingController$delegate = LazyUtils.lazy(1, new LazyFactory(this, 12));
        this.trafficMonitor$delegate = LazyUtils.lazy(1, new LazyFactory(this, 13));
        this.tunnelManager$delegate = LazyUtils.lazy(1, new LazyFactory(this, 14));
        this.notificationHelper$delegate = LazyUtils.lazy(1, new LazyFactory(this, 15));
        this.permissionHelper$delegate = LazyUtils.lazy(1, new LazyFactory(this, 16));
        this.updateChecker$delegate = LazyUtils.lazy(1, new LazyFactory(this, 17));
        // Indices 6–8 are listed after 9–17 on purpose of nothing but placement; each field keeps
        // its own index.
        this.configImporter$delegate = LazyUtils.lazy(1, new LazyFactory(this, 6));
        this.accountManager$delegate = LazyUtils.lazy(1, new LazyFactory(this, 7));
        this.statsCollector$delegate = LazyUtils.lazy(1, new LazyFactory(this, 8));
        // Unlike the others, this delegate is a SynchronizedLazy wrapping ReceiverLambda with argument
        // 22.
        this.lazyNavigation = new SynchronizedLazy(new ReceiverLambda(22, this));
    }

    /**
     * Public static entry point for other classes. It forwards to the private X0, which is
     * not reachable from outside.
     */
    public static ScreenState getNavigator(MainActivity activity) {
        return X0(activity);
    }

    private final AppComponent N0() {
        return (AppComponent) this.profileStore$delegate.getValue();
    }

    private final AppComponents I0() {
        return (AppComponents) this.notificationHelper$delegate.getValue();
    }

    private final AppUpdateManager S0() {
        return (AppUpdateManager) this.updateChecker$delegate.getValue();
    }

    private final ErrorSink M0() {
        return (ErrorSink) this.dialogController$delegate.getValue();
    }

    private final EventChannel G0() {
        return (EventChannel) this.connectionStore$delegate.getValue();
    }

    private final IdentityProvider L0() {
        return (IdentityProvider) this.accountManager$delegate.getValue();
    }

    private final KeyValueStore R0() {
        return (KeyValueStore) this.configImporter$delegate.getValue();
    }

    private final LogStore T0() {
        return (LogStore) this.logController$delegate.getValue();
    }

    private final Provider F0() {
        return (Provider) this.permissionHelper$delegate.getValue();
    }

    private final ScreenState P0() {
        return (ScreenState) this.lazyNavigation.getValue();
    }

    private final ServiceController O0() {
        return (ServiceController) this.pingController$delegate.getValue();
    }

    private final SettingsStore U0() {
        return (SettingsStore) this.settingsStore$delegate.getValue();
    }

    private final AnalyticsHelper H0() {
        return (AnalyticsHelper) this.statsCollector$delegate.getValue();
    }

    private final Tunnel J0() {
        return (Tunnel) this.routeController$delegate.getValue();
    }

    private final TrafficStats Q0() {
        return (TrafficStats) this.trafficMonitor$delegate.getValue();
    }

    private final VpnControl V0() {
        return (VpnControl) this.tunnelManager$delegate.getValue();
    }

    private final VpnSession K0() {
        return (VpnSession) this.sessionStore$delegate.getValue();
    }

    /**
     * Builds the main screen and shows it: the WebView layout when the app config asks for it and
     * the device has a WebView, the native layout otherwise. Then takes the screen's requests
     * (dialogs, update check, VPN start and stop), each reset to null once taken.
     */
    public final void W0(Bundle savedInstanceState) {
        TransportEventBuilder screen = P0().viewHolder;
        screen.name = this;
        screen.extra = getLayoutInflater();
        screen.target = new ActionDispatcher(1, this, MainActivity.class, "setContentView", "setContentView(Landroid/view/View;)V", 0, 10);
        screen.payload = new AppComponentHolder(this);
        screen.owner = this;
        screen.eventMillis = G0();
        screen.uptimeMillis = N0();
        screen.autoMetadata = K0();
        screen.attachment = U0();
        screen.setupViews(R0().getBoolean("APP_LAYOUT_WEBVIEW_ENABLED", false));
        ((SetupViewModel) new ScreenActionDispatcher(P0(), 19).invoke()).run();

        AppComponent app = N0();
        app.uiActions.observe(this, action -> {
            if (action == null) {
                return;
            }
            app.uiActions.setValue(null);
            if (action == UiAction.ShowLogger) {
                showDialogFragment("unnamed.LoggerDialogFragment", "logger");
            } else if (action == UiAction.ShowMenu) {
                showDialogFragment("com.quatanix.presentation.ui.dialog.MenuDialogFragment", "menu");
            } else if (action == UiAction.ShowAdsRewarded) {
                // Ads are a stand-in that never has an ad.
                Toast.makeText(this, R.string.main_no_ad, Toast.LENGTH_SHORT).show();
            }
        });
        VpnSession configs = K0();
        configs.configDialogRequests.observe(this, time -> {
            if (time != null) {
                configs.configDialogRequests.setValue(null);
                showDialogFragment("unnamed.ConfigDialogFragment", "configs");
            }
        });
        app.updateCheckRequests.observe(this, time -> {
            if (time != null) {
                app.updateCheckRequests.setValue(null);
                // The update search: its app config step fetches the published version, its update step compares.
                new ScreenActionDispatcher(P0(), 6).invoke();
            }
        });
        // The message of a named action that failed (Notifier.execute), once each.
        unnamed.Notifier notifier = unnamed.AppGlobals.resolve(unnamed.Notifier.class);
        notifier.messages.observe(this, message -> {
            if (message != null) {
                notifier.messages.setValue(null);
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        });
        unnamed.UserCheck.observe(this, app);
        unnamed.LocationFragment.attach(this);
        ConnectionController connection = app.connection;
        Runnable startVpn = () -> {
            try {
                V0().start(this);
            } catch (RuntimeException e) {
                connection.errorFlow.set(e.getMessage());
                connection.stateFlow.set(ConnectionController.DISCONNECTED);
                M0().onError(e);
            }
        };
        // The VPN starts only once the user has let this app run one.
        ActivityResultLauncher<Intent> vpnConsent = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                startVpn.run();
            } else {
                connection.stateFlow.set(ConnectionController.DISCONNECTED);
            }
        });
        connection.requests.observe(this, start -> {
            if (start == null) {
                return;
            }
            connection.requests.setValue(null);
            if (!start) {
                VpnControl.stop(this);
                connection.stateFlow.set(ConnectionController.DISCONNECTED);
                return;
            }
            Intent consent = VpnService.prepare(this);
            if (consent != null) {
                vpnConsent.launch(consent);
            } else {
                startVpn.run();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        W0(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        P0().release();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public void onPause() {
        WebView webView = P0().webView();
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        WebView webView = P0().webView();
        if (webView != null) {
            webView.onResume();
        }
    }

    private static final ScreenState X0(MainActivity activity) {
        return activity.P0();
    }
}

package com.quatanix.presentation.ui;

import android.content.Intent;
import android.os.Bundle;

import com.quatanix.app.AppInitializer;

import unnamed.ServiceController;
import unnamed.BaseActivity;
import unnamed.AppUpdateManager;
import unnamed.LazyFactory;
import unnamed.LazyUtils;
import unnamed.AppComponents;
import unnamed.KeyValueStore;
import unnamed.Provider;
import unnamed.ComponentInitializer;
import unnamed.Lazy;
import unnamed.LogStore;
import unnamed.VpnControl;
import unnamed.ScreenState;
import unnamed.ErrorSink;
import unnamed.SettingsStore;
import unnamed.Tunnel;
import unnamed.Runnable2;
import unnamed.IdentityProvider;
import unnamed.TrafficStats;
import unnamed.AppComponent;
import unnamed.EventChannel;
import unnamed.AnalyticsHelper;
import unnamed.VpnSession;
import unnamed.SynchronizedLazy;

/**
 * Nearly all behaviour sits in the native methods below. The Java side only builds the lazy
 * delegates that those methods read.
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
        // The first four delegates use mode 3 with ComponentInitializer indices 0–3. The others
        // use mode 1 with LazyFactory indices 6–17. The index, not the order of assignment, picks
        // what each factory builds, so reordering these lines is harmless but reusing an index is
        // not.
        Lazy y = LazyUtils.lazy(3, new ComponentInitializer(this, 0));
        this.sessionStore$delegate = y;
        Lazy y2 = LazyUtils.lazy(3, new ComponentInitializer(this, 1));
        this.settingsStore$delegate = y2;
        Lazy y3 = LazyUtils.lazy(3, new ComponentInitializer(this, 2));
        this.profileStore$delegate = y3;
        Lazy y4 = LazyUtils.lazy(3, new ComponentInitializer(this, 3));
        this.connectionStore$delegate = y4;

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
        // Unlike the others, this delegate is a SynchronizedLazy wrapping Runnable2 with argument
        // 22.
        this.lazyNavigation = new SynchronizedLazy(new Runnable2(22, this));
    }

    /**
     * Public static entry point for other classes. It forwards to the private native X0, which is
     * not reachable from outside.
     */
    public static ScreenState getNavigator(MainActivity activity) {
        return X0(activity);
    }

    private final native AppComponent N0();

    private final native AppComponents I0();

    private final native AppUpdateManager S0();

    private final native ErrorSink M0();

    private final native EventChannel G0();

    private final native IdentityProvider L0();

    private final native KeyValueStore R0();

    private final native LogStore T0();

    private final native Provider F0();

    private final native ScreenState P0();

    private final native ServiceController O0();

    private final native SettingsStore U0();

    private final native AnalyticsHelper H0();

    private final native Tunnel J0();

    private final native TrafficStats Q0();

    private final native VpnControl V0();

    private final native VpnSession K0();

    public final native void W0(Bundle p0);

    @Override
    public native void onCreate(Bundle p0);

    @Override
    public native void onDestroy();

    @Override
    public native void onNewIntent(Intent p0);

    @Override
    public native void onPause();

    @Override
    public native void onResume();

    private static final native ScreenState X0(MainActivity p0);
}

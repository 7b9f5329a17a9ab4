/*
 * Builds one new object per call for the dependency container, choosing its class by the index
 * fixed at construction. invoke treats its scope as an AppGlobals container. Cases that need a
 * Context, the MMKV store, KeyValueStore, NotificationHelper or AppComponent fetch them from that
 * container, so those must resolve there before this provider runs; the other cases take no
 * arguments.
 */
package unnamed;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/**
 * Providers of the core module's definitions; index picks the type built. Each gets the
 * container and looks up there what the instance needs.
 */
public final class CoreProviders implements EventHandler {
    public final int index;

    public CoreProviders(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object scope) {
        // The cast happens before the switch, so a scope that is not an AppGlobals throws
        // ClassCastException even for cases that never read the container.
        AppGlobals container = (AppGlobals) scope;
        switch (index) {
            case 0:
                return new Connectivity.Monitor();
            case 1:
                return new ConnectivityRepository();
            case 2:
                return new AccountRepository();
            case 3:
                return new Tracking.Session();
            case 4:
                return new TrackingRepository();
            case 6:
                return new MessagingState();
            case 7:
                return new TileController(container.get(Context.class));
            case 8:
                return new DeviceStorage();
            case 9:
                return new JobExecutor();
            case 10:
                return new FileExporter();
            case 11:
                return new DiagnosticsCollector();
            case 12:
                return new NetworkUsage();
            case 13:
                // The client's channel, interceptor, config and listener are made new here, not
                // taken from the container.
                return new RemoteClient(new ApiChannel(), new ApiInterceptor(), new ClientConfig(), new ClientListener());
            case 14:
                return new EventBus();
            case 15:
                return new HotspotNotifier();
            case 16:
                // MMKV has to be initialized with a context before defaultMMKV is asked for, so
                // these two calls keep this order.
                MMKV.initialize(container.get(Context.class));
                return MMKV.defaultMMKV();
            case 17:
                // Returns the one shared instance instead of a new object.
                return SingletonHolder.INSTANCE;
            // Resolves MMKV, NotificationHelper and AppComponent from the container and passes on
            // the AppComponent's connection field.
            case 18:
                // The seconds of connection the user has earned, counted down while connected.
                return new TimeLimitHolder(new StoredCounter(container.get(MMKV.class), "ads_time_left", 0),
                        container.get(NotificationHelper.class), container.get(AppComponent.class).connection);
            case 19:
                return new VpnControl();
            case 20:
                return new DeviceRepository();
            case 21:
                return new AppComponent(container.get(Context.class), container.get(KeyValueStore.class));
            case 22:
                return new AlertNotifier();
            case 23:
                return new KeyValueStore(container.get(Context.class));
            case 24:
                return new MessageRepository();
            case 25:
                return new RuntimeInfo();
            case 26:
                return new CoreLogger();
            case 27:
                return new BackgroundScheduler();
            case 28:
                return new NetworkQuota();
            case 29:
                return new QueryBuilder();
            default:
                // Any index without a case ends here with IllegalArgumentException.
                throw new IllegalArgumentException("No core provider " + index);
        }
    }
}

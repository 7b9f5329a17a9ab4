/*
 * Builds one new object per call for the dependency container, choosing its class by the index
 * fixed at construction. Cases that need a Context, KeyValueStore, Notifier or OfflineConfig
 * resolve them from the AppGlobals scope, so those must be registered there; the other cases take
 * no arguments. Any index without a case throws IllegalArgumentException.
 */
package unnamed;

import android.content.Context;

/**
 * Providers of the data modules' definitions; index picks the type built. Each gets the
 * container and looks up there what the instance needs.
 */
public final class DataProviders implements EventHandler {
    public final int index;

    public DataProviders(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object scope) {
        AppGlobals container = (AppGlobals) scope;
        switch (index) {
            case 0:
                return new RetryingReader(new RetryPolicy());
            case 1:
                return new NotificationHelper(container.get(Context.class));
            case 2:
                return new DataRecorder();
            case 3: {
                Notifier notifier = new Notifier(container.get(Context.class));
                // The token API is attached after the constructor runs and is backed by the
                // container's KeyValueStore.
                notifier.tokenApi = new BackendTokenApi(container.get(KeyValueStore.class));
                return notifier;
            }
            case 4:
                return new AppUpdateManager();
            case 5:
                return new AnalyticsHelper();
            case 6:
                return new AppGate();
            case 7:
                return new ServiceController();
            case 8:
                return new ConfigDefaults();
            case 9:
                return new ConfigSync.Worker();
            case 10:
                // Passes System::nanoTime as the time source and resolves KeyValueStore and
                // OfflineConfigSigner from the container; the other collaborators are made new.
                return new ConfigRepository(new ConfigSources.ConfigSourceProvider(),
                        container.get(KeyValueStore.class), new ConfigConverter(), new ConfigValidator(),
                        System::nanoTime, container.get(OfflineConfigSigner.class));
            case 11:
                return new ConfigCache();
            case 12:
                return new OfflineConfig();
            case 13:
                return new OfflineConfigSigner(container.get(OfflineConfig.class));
            case 14:
                // The Notifier comes from the container; when that definition is served by this
                // provider, it is the one given a token API in case 3.
                return new TokenStore(container.get(KeyValueStore.class), container.get(Notifier.class));
            case 15:
                return new ConfigParser();
            case 16:
                return new UsageReporter();
            case 17:
                return new PayloadSerializer();
            case 22:
                return new DeviceApi();
            case 23:
                return new IdentityProvider(container.get(Context.class));
            case 24:
                return new DeactivatableState(container.get(Context.class));
            case 25:
                return new ProfileEndpoint();
            case 26:
                return new ReconnectTarget();
            case 27:
                return new AppComponent2();
            default:
                throw new IllegalArgumentException("No data provider " + index);
        }
    }
}

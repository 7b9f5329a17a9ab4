package unnamed;

import androidx.lifecycle.ViewModelProvider;

/** The app parts that the main screen's actions (ScreenActionDispatcher) work with. */
public final class ScreenComponents {
    public final KeyValueStore preferences = AppGlobals.resolve(KeyValueStore.class);
    public final VpnControl vpnControl = AppGlobals.resolve(VpnControl.class);
    public final AnalyticsHelper analytics = AppGlobals.resolve(AnalyticsHelper.class);
    public final AppRestarter appRestarter;
    public final AutoReconnect autoReconnect = new AutoReconnect(preferences);
    public final Services services;
    public final AppConfigManager appConfig;
    /** The configs view model, shared with MainActivity. */
    public final VpnSession configRepository;
    public final Initializer initializer;
    private Notifier adsManager;

    public ScreenComponents(ScreenState state) {
        AppComponent app = AppGlobals.resolve(AppComponent.class);
        this.appRestarter = new AppRestarter(preferences, app.logs);
        this.services = new Services(new ConnectionSession(app.context, app.store, app.logs));
        this.appConfig = new AppConfigManager(state.activity, preferences);
        this.configRepository = new ViewModelProvider(state.activity).get(VpnSession.class);
        this.initializer = new Initializer(state);
    }

    /** The ads side (the Notifier that runs the ad actions), taken from the container on first use. */
    public synchronized Notifier getAdsManager() {
        if (adsManager == null) {
            adsManager = AppGlobals.resolve(Notifier.class);
        }
        return adsManager;
    }

    /** What a restart of the app resets: the first-run flag's store and the session log. */
    public static final class AppRestarter {
        public final KeyValueStore store;
        public final LogStore session;

        public AppRestarter(KeyValueStore store, LogStore session) {
            this.store = store;
            this.session = session;
        }
    }

    /** Whether a dropped connection is started again by itself (AUTO_RECONNECT). */
    public static final class AutoReconnect {
        private final KeyValueStore store;

        public AutoReconnect(KeyValueStore store) {
            this.store = store;
        }

        public void setEnabled(boolean enabled) {
            store.putBoolean("AUTO_RECONNECT", enabled);
        }
    }

    /** The app-wide services: the container's config repository and the connection's log console. */
    public static final class Services {
        public final Globals globals = new Globals();
        public final ConnectionSession logs;

        public Services(ConnectionSession logs) {
            this.logs = logs;
        }
    }

    /** What the screen takes from the DI container. */
    public static final class Globals {
        public final ConfigRepository repository = AppGlobals.resolve(ConfigRepository.class);
    }

    /**
     * Starts the app's work once the first-run setup is done: the voice interaction side while
     * notifications are allowed, the weekly token reconciliation and
     * the upload of a new messaging token, the ads SDK, and an update search when the last one is
     * over five minutes old.
     */
    public static final class Initializer {
        private final ScreenState state;

        public Initializer(ScreenState state) {
            this.state = state;
        }

        public void start() {
            // Once notifications are allowed, the voice interaction side starts (as when they are granted).
            if (!(Boolean) new ScreenActionDispatcher(state, 9).invoke()) {
                new ScreenActionDispatcher(state, 2).invoke();
            }
            new ScreenActionDispatcher(state, 21).invoke();
            AppGlobals.resolve(TokenStore.class).refresh();
            new ScreenActionDispatcher(state, 22).invoke();
            if ((Boolean) new ScreenActionDispatcher(state, 20).invoke()) {
                new ScreenActionDispatcher(state, 6).invoke();
            }
        }
    }
}

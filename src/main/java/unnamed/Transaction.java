package unnamed;

/**
 * A view binding: the root view and up to three child views, tagged by the kind of screen that
 * made it.
 */
public final class Transaction {

    public final Object root;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    /** The main screen's app config, and its state when bound (kind 28 only). */
    public KeyValueStore source;
    public ViewModelState state;

    /** The native main screen: its views, presenter and view models, and its first state read from them. */
    public Transaction(ScreenBinding screen, MainPresenter presenter, AppComponent app, VpnSession session, SettingsStore settings, KeyValueStore source) {
        this(screen, presenter, app, session, 28);
        this.source = source;
        this.state = new ViewModelState(settings.usernameFlow.getValue(), settings.passwordFlow.getValue(), settings.uuidFlow.getValue(), session.selectedConfig.getValue(), session.endpointCount(), app.connection.stateFlow.getValue());
    }

    /** gRPC's CallTracer: counts started, succeeded and failed calls (kind 26). */
    public Transaction(TimeSource timeSource) {
        this(null, null, null, null, 26);
        this.started = new Counter();
        this.succeeded = new Counter();
        this.failed = new Counter();
        this.timeSource = timeSource;
    }

    /** The call counters and the clock of the CallTracer role. */
    public Object started;
    public Object succeeded;
    public Object failed;
    public Object timeSource;

    /** The Scheduler that sends this transaction's messages. */
    public Object sender;

    /** A Registry's registrations by key, and the Registry that owns them. */
    public Object registrations;
    public Object owner;

    /** Glide's MultiModelLoaderFactory, in the model loader role. */
    public Object loaders;

    /** The loader from model to data that the loader factory builds. */
    public Object getLoader(Class<?> model, Class<?> data) {
        return ((com.bumptech.glide.load.model.MultiModelLoaderFactory) loaders).build(model, data);
    }

    public Transaction(Object root, Object first, Object second, Object third, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }
}

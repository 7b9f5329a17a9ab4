package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;

import kotlin.jvm.JvmClassMappingKt;

/**
 * The DI container: the definitions of the modules it was started with, looked up by type.
 * Started containers are kept by name in {@link #instances}; "" is the app's own.
 * Also the app's IPC signals (RegisterClient, ...), each an instance named by {@link #signal}.
 */
public final class AppGlobals {
    public static final LinkedHashMap<String, AppGlobals> instances = new LinkedHashMap<>();

    /** A client asks for the current connection state; the answer is a ConnectionStateChanged. */
    public static final AppGlobals RegisterClient = new AppGlobals("RegisterClient");
    /** The connection state, its ConnectionState value as the content. */
    public static final AppGlobals ConnectionStateChanged = new AppGlobals("ConnectionStateChanged");
    /** Asks the app's voice interaction (assistant) side to start. */
    public static final AppGlobals VoiceInteraction = new AppGlobals("VoiceInteraction");

    /** The signal's name; null for a container. */
    public final String signal;

    public final LinkedHashMap<String, NewInstanceFactory> definitions = new LinkedHashMap<>();

    public AppGlobals() {
        this(null);
    }

    private AppGlobals(String signal) {
        this.signal = signal;
    }

    /** The signal of this name, or null. */
    public static AppGlobals signalNamed(String name) {
        for (AppGlobals signal : new AppGlobals[] {RegisterClient, ConnectionStateChanged, VoiceInteraction}) {
            if (signal.signal.equals(name)) {
                return signal;
            }
        }
        return null;
    }

    /** Sends the signal, with no content, to the app's IPC listeners. */
    public static void send(AppGlobals signal, Context context) {
        InteractiveIpcBroadcaster.broadcast(context, new SignalEnvelope(signal, ""));
    }

    /** Asks the listeners of the signal to start their work: the signal with content "start". */
    public static void start(AppGlobals signal, Context context) {
        InteractiveIpcBroadcaster.broadcast(context, new SignalEnvelope(signal, "start"));
    }

    @Override
    public String toString() {
        return signal != null ? signal : super.toString();
    }

    /** Runs each module lambda on a fresh DiModule and takes in what it registered. */
    public AppGlobals modules(EventHandler... modules) {
        for (EventHandler module : modules) {
            DiModule dsl = new DiModule();
            module.invoke(dsl);
            definitions.putAll(dsl.mappings);
        }
        return this;
    }

    /** Declares the context and starts this container under the given name. */
    public void initialize(Context context, String name) {
        modules(new ContextRegistrar(context, 0));
        synchronized (instances) {
            instances.put(name, this);
        }
    }

    /** The instance of the type, built by its definition's factory. */
    public <T> T get(Class<T> type) {
        NewInstanceFactory factory = definitions.get(DiModule.key(JvmClassMappingKt.getKotlinClass(type)));
        if (factory == null) {
            throw new IllegalStateException("No definition found for " + type.getName());
        }
        return type.cast(factory.get(this));
    }

    /** Looks the type up in the app's container. */
    public static <T> T resolve(Class<T> type) {
        AppGlobals app;
        synchronized (instances) {
            app = instances.get("");
        }
        if (app == null) {
            throw new IllegalStateException("The container has not been started");
        }
        return app.get(type);
    }
}

package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A phase of the Xray core's life, active, stopping or stopped, and the connection state it
 * shows. Once bound, entering a phase tells the app's other parts its state (an IPC
 * ConnectionStateChanged envelope) and logs it.
 */
public final class CorePhase {
    public static final CorePhase active = new CorePhase("active", ConnectionState.Connected);
    public static final CorePhase stopping = new CorePhase("stopping", ConnectionState.Stopping);
    public static final CorePhase stopped = new CorePhase("stopped", ConnectionState.Disconnected);

    private static volatile Function0<? extends Context> context;
    private static volatile Function1<? super String, Unit> log;

    public final String name;
    public final ConnectionState state;

    private CorePhase(String name, ConnectionState state) {
        this.name = name;
        this.state = state;
    }

    /**
     * Gives every phase the context to broadcast through and the log. The state sink is not kept:
     * ReconnectLoop already sets the state of each phase it publishes.
     */
    public void bind(Function1<? super ConnectionState, Unit> stateSink, Function0<? extends Context> context,
            Function1<? super String, Unit> log) {
        CorePhase.context = context;
        CorePhase.log = log;
    }

    /** Broadcasts this phase's state and logs the phase, when bound. */
    public void enter() {
        Function0<? extends Context> contextSupplier = context;
        if (contextSupplier != null) {
            InteractiveIpcBroadcaster.broadcast(contextSupplier.invoke(),
                    new SignalEnvelope(AppGlobals.ConnectionStateChanged, state.value));
        }
        Function1<? super String, Unit> logger = log;
        if (logger != null) {
            logger.invoke("Xray core " + name);
        }
    }
}

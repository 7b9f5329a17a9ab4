package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A phase of the Xray core's life, active, stopping or stopped, and the connection state it
 * shows. Once bound, entering a phase logs it; its state reaches the app's other parts through
 * the state sink (ThreadHolder.updateState, whose listener sends the IPC envelope).
 */
public final class CorePhase {
    public static final CorePhase active = new CorePhase("active", ConnectionState.Connected);
    public static final CorePhase stopping = new CorePhase("stopping", ConnectionState.Stopping);
    public static final CorePhase stopped = new CorePhase("stopped", ConnectionState.Disconnected);

    private static volatile Function1<? super String, Unit> log;

    public final String name;
    public final ConnectionState state;

    private CorePhase(String name, ConnectionState state) {
        this.name = name;
        this.state = state;
    }

    /**
     * Gives every phase the log. The state sink and the context are not kept: ReconnectLoop
     * already sets the state of each phase it publishes, and that announces it.
     */
    public void bind(Function1<? super ConnectionState, Unit> stateSink, Function0<? extends Context> context,
            Function1<? super String, Unit> log) {
        CorePhase.log = log;
    }

    /** Logs the phase, when bound. */
    public void enter() {
        Function1<? super String, Unit> logger = log;
        if (logger != null) {
            logger.invoke("Xray core " + name);
        }
    }
}

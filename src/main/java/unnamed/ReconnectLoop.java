package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Publishes the Xray core's phases: each phase's state goes to stateSink; onBegin runs when a
 * (re)connection begins and onEnd once the core has stopped. defaults is the mask of the Kotlin
 * arguments left at their default.
 */
public final class ReconnectLoop {
    public final Function1<? super ConnectionState, Unit> stateSink;
    public final Function0<Unit> onBegin;
    public final Function0<Unit> onEnd;

    public ReconnectLoop(Function1<? super ConnectionState, Unit> stateSink, Function0<Unit> onBegin,
            Function0<Unit> onEnd, int defaults) {
        this.stateSink = stateSink;
        this.onBegin = onBegin;
        this.onEnd = onEnd;
    }

    /** A connection or restart begins in phase. */
    public void begin(CorePhase phase) {
        onBegin.invoke();
        publish(phase);
    }

    public void publish(CorePhase phase) {
        stateSink.invoke(phase.state);
        phase.enter();
        if (phase.state == ConnectionState.Disconnected) {
            onEnd.invoke();
        }
    }
}

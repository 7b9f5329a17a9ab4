package unnamed;

import android.os.Trace;

/** Marks spans of work as android.os.Trace sections. */
public final class Tracer {

    private Tracer() {
    }

    public static TraceScope startTrace(String name) {
        Trace.beginSection(name);
        return new TraceScope();
    }
}

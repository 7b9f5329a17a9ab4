package unnamed;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Keeps Crashlytics events (crashes and non-fatals) as text records, newest last. */
public final class EventPersister {
    public final List<String> events = Collections.synchronizedList(new ArrayList<>());

    /** Stores an event of type ("crash" or "error") thrown on thread, with its stack trace. */
    public void persist(Throwable throwable, Thread thread, String type, SessionEvent event, boolean includeAllThreads) {
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        String record = type + " session=" + event.sessionId + " time=" + event.timestampSeconds
                + " thread=" + thread.getName() + " keys=" + event.keys + "\n" + trace;
        events.add(record);
        Log.d("FirebaseCrashlytics", "Persisted " + type + " event for session " + event.sessionId);
    }
}

package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Hands a target to the page bridges that need it; kind picks the target (6: the activity channel).
 * Kind 0 is Crashlytics' step after a fatal event: its target is the FatalEventTask, and it runs
 * once the app settings are in.
 */
public final class SessionContinuation {
    public final int kind;
    public final Object target;
    /** Kind 0: the session the fatal event was written to. */
    public String sessionId;

    public SessionContinuation(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public SessionContinuation(Object fatalEvent, String sessionId) {
        this(0, fatalEvent);
        this.sessionId = sessionId;
    }

    /**
     * Kind 0: without settings no report can go out at crash time. With them the crash stays
     * persisted for the report sender, as the session was closed and finalized before.
     */
    public PendingTask then(PendingTask settings) {
        if (settings.getResult() == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
        }
        return TaskFactory.forValue(null);
    }

    /** Opens the intent's activity through the channel. */
    public void launch(Intent intent) {
        ((EventChannel) target).send(intent);
    }

    public Context context() {
        return ((EventChannel) target).context;
    }
}

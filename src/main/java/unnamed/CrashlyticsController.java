package unnamed;

import android.util.Log;

/** Crashlytics' session keeper: the open session, the user id, the crash handler state and the event store. */
public final class CrashlyticsController {
    public final AppMeasurementChannelController session;
    public final ActiveSession activeSession;
    public final EventPersister persister;
    private volatile String currentSessionId;

    public CrashlyticsController(AppMeasurementChannelController session, ActiveSession activeSession, EventPersister persister) {
        this.session = session;
        this.activeSession = activeSession;
        this.persister = persister;
    }

    /** The id of the open session, or null when none is open. */
    public String getCurrentSessionId() {
        return currentSessionId;
    }

    /** Opens the session sessionId; onDemand tells whether a caller asked for it. */
    public void updateState(String sessionId, Boolean onDemand) {
        Log.d("FirebaseCrashlytics", "Opening a new session with ID " + sessionId + (onDemand ? " on demand" : ""));
        currentSessionId = sessionId;
    }
}

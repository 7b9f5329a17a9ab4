package unnamed;

import android.util.Log;

/** Crashlytics' session keeper: the open session, the user id, the crash handler state and the event store. */
public final class CrashlyticsController {
    public final AppMeasurementChannelController session;
    public final ActiveSession activeSession;
    public final EventPersister persister;
    private volatile String currentSessionId;
    /** The crash marker: its file is there from the start of a fatal event's write. */
    public FileMarker crashMarker;
    /** Whether crash data may be sent without the user asking. */
    public DataCollection dataCollection;
    /** The background worker; follow-up work runs on its executor. */
    public MetadataWriter worker;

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

    /** Marks that the app crashed at timestampMillis: a "fatal-" marker beside the crash marker. */
    public void recordTimestamp(long timestampMillis) {
        new FileMarker(crashMarker.directory, "fatal-" + timestampMillis).create();
    }

    /**
     * Closes the open session, unless skipCurrent keeps it; its events stay persisted for the
     * report sender. onDemand tells whether a caller asked for it.
     */
    public void finalizeSessions(boolean skipCurrent, SettingsRequest settings, boolean onDemand) {
        Log.v("FirebaseCrashlytics", "Finalizing previously open sessions.");
        if (!skipCurrent) {
            currentSessionId = null;
        }
        Log.v("FirebaseCrashlytics", "Closed all previously open sessions.");
    }
}

/*
 * When called, writes a fatal crash for the current session, then finalizes sessions. If data
 * collection is on, it chains a follow-up task onto the settings task. The steps run in a fixed
 * order: create the crash marker, persist the event, record the time, finalize sessions, update
 * state, then decide on the follow-up. Both early exits return a completed task holding null
 * instead of throwing.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

public final class FatalEventTask implements Callable {
    public final CrashlyticsController controller;
    public final long timestamp;
    public final Throwable throwable;
    public final Thread thread;
    public final SettingsRequest settings;

    public FatalEventTask(CrashlyticsController crashlyticsController, long timestamp, Throwable throwable, Thread thread, SettingsRequest settingsRequest) {
        this.controller = crashlyticsController;
        this.timestamp = timestamp;
        this.throwable = throwable;
        this.thread = thread;
        this.settings = settingsRequest;
    }

    @Override
    public final Object call() {
        // The event stores whole seconds, so 1234567 ms becomes 1234 s; recordTimestamp still
        // receives the full millisecond value.
        long timestampSeconds = this.timestamp / 1000;
        CrashlyticsController crashlyticsController = this.controller;
        String sessionId = crashlyticsController.getCurrentSessionId();
        // Without an open session nothing is marked or written.
        if (sessionId == null) {
            Log.e("FirebaseCrashlytics", "Tried to write a fatal exception while no session was open.", null);
            return TaskFactory.forValue(null);
        }
        // The crash marker is created before the event is written.
        crashlyticsController.crashMarker.create();
        EventPersister persister = crashlyticsController.persister;
        String message = "Persisting fatal event for session ".concat(sessionId);
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        persister.persist(this.throwable, this.thread, "crash", new SessionEvent(sessionId, timestampSeconds, java.util.Collections.EMPTY_MAP), true);
        crashlyticsController.recordTimestamp(this.timestamp);
        SettingsRequest settingsRequest = this.settings;
        crashlyticsController.finalizeSessions(false, settingsRequest, false);
        crashlyticsController.updateState(new CrashlyticsDefaults().value, Boolean.FALSE);
        // With data collection off, the crash is still persisted and sessions are finalized, but
        // no follow-up task is chained.
        if (!crashlyticsController.dataCollection.isEnabled()) {
            return TaskFactory.forValue(null);
        }
        TaskExecutor executor = (TaskExecutor) crashlyticsController.worker.executor;
        // The settings task is read from the AtomicReference at call time. The continuation runs
        // on the worker's executor and receives this task and the session id.
        return ((CallbackHolder) ((AtomicReference) settingsRequest.settingsRef).get()).task.continueWithTask(executor, new SessionContinuation(this, sessionId));
    }
}

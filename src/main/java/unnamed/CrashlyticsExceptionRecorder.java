/*
 * Sends each throwable it receives to the Firebase Crashlytics singleton, which records it as a
 * non-fatal exception.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashlyticsExceptionRecorder implements ExceptionSink {
    @Override
    public final void report(Throwable th) {
        FirebaseCrashlytics.getInstance().recordException(th);
    }
}

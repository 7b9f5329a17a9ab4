package unnamed;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * Crashlytics' user id: the cached value is marked while it still has to be written by the
 * writer.
 */
public final class AppMeasurementChannelController {
    public final Object cachedValue = new AtomicMarkableReference<String>(null, false);
    public final Object writer;

    public AppMeasurementChannelController(MetadataWriter writer) {
        this.writer = writer;
    }

    /** Writes the cached value if it is marked as not yet written, and clears the mark. */
    public void persist() {
        AtomicMarkableReference reference = (AtomicMarkableReference) cachedValue;
        String value;
        synchronized (reference) {
            if (!reference.isMarked()) {
                return;
            }
            value = (String) reference.getReference();
            reference.set(value, false);
        }
        try {
            ((MetadataWriter) writer).write(value);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not write user id", e);
        }
    }
}

package unnamed;

import android.database.Cursor;
import android.os.Build;

import androidx.work.Configuration;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;

/** WorkManager's check of an enqueue against the limit on workers with content URI triggers. */
public final class ContinuationMigrator {
    /** WorkManager's default limit on unfinished workers with content URI triggers. */
    private static final int CONTENT_URI_TRIGGER_WORKERS_LIMIT = 8;

    private ContinuationMigrator() {
    }

    /**
     * Throws IllegalArgumentException when the chain and its parents would bring the unfinished
     * workers with content URI triggers over the limit; JobScheduler takes them up at once.
     */
    public static void migrate(WorkDatabase database, Configuration configuration, WorkChain chain) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        List<WorkContinuationImpl> pending = new ArrayList<>();
        pending.add(chain.continuation);
        int added = 0;
        while (!pending.isEmpty()) {
            WorkContinuationImpl current = pending.remove(pending.size() - 1);
            for (WorkRequest request : current.getWork()) {
                if (request.getWorkSpec().constraints.hasContentUriTriggers()) {
                    added++;
                }
            }
            if (current.getParents() != null) {
                pending.addAll(current.getParents());
            }
        }
        if (added == 0) {
            return;
        }
        int enqueued;
        // states 2, 3 and 5: succeeded, failed and cancelled
        try (Cursor cursor = database.query("SELECT COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers) <> 0 AND state NOT IN (2, 3, 5)", null)) {
            enqueued = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
        if (enqueued + added > CONTENT_URI_TRIGGER_WORKERS_LIMIT) {
            throw new IllegalArgumentException("Too many workers with contentUriTriggers are enqueued:\n"
                    + "contentUriTrigger workers limit: " + CONTENT_URI_TRIGGER_WORKERS_LIMIT + ";\n"
                    + "already enqueued count: " + enqueued + ";\n"
                    + "current enqueue operation count: " + added + ".");
        }
    }
}

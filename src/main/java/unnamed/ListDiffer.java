package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * RecyclerView's AsyncListDiffer with its state open to its callers: the list shown (currentList,
 * null before the first one, and its read-only view), the generation of the latest submission,
 * where the updates go and the settings the diffs run with.
 */
public final class ListDiffer<H, T> {
    /** Runs the results of background diffs on the main thread. */
    public static final Executor MAIN_EXECUTOR = new Handler(Looper.getMainLooper())::post;

    public final List<Object> listeners = new ArrayList<>();
    public final ListUpdateCallback updateCallback;
    public final DifferConfig config;
    public RowList<T> currentList;
    public List<T> readOnlyList = Collections.emptyList();
    public int generation;

    public ListDiffer(ListUpdateCallback updateCallback, DifferConfig config) {
        this.updateCallback = updateCallback;
        this.config = config;
    }

    /** Called once a new list is in place; runs the submitter's commit callback. */
    public void onListChanged(Runnable commitCallback) {
        if (commitCallback != null) {
            commitCallback.run();
        }
    }
}

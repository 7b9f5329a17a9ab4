/*
 * Compares rows through the differ's DifferConfig on the background thread, then hands the result
 * to the main executor. The generation captured at submit time acts as a token: a mismatch means a
 * newer list was submitted, and the stale result is dropped without touching any list.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Collections;

/**
 * Diffs a list differ's shown list against a new one on the background executor, then on the main
 * thread puts the new list in place and reports the changes, unless a newer list was submitted
 * meanwhile.
 */
public final class DiffTask implements Runnable {
    public final ListDiffer differ;
    public final RowList oldList;
    public final RowList newList;
    /**
     * Equality with differ.generation on the main thread means no list was submitted after this
     * one.
     */
    public final int generation;
    public final Runnable commitCallback;

    public DiffTask(ListDiffer differ, RowList oldList, RowList newList, int generation, Runnable commitCallback) {
        this.differ = differ;
        this.oldList = oldList;
        this.newList = newList;
        this.generation = generation;
        this.commitCallback = commitCallback;
    }

    @Override
    public void run() {
        DifferConfig config = differ.config;
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                // areItemsTheSame decides which rows moved; DiffUtil calls areContentsTheSame only
                // for matched pairs, to decide change notifications.
                return config.areItemsTheSame(oldList.get(oldPosition), newList.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return config.areContentsTheSame(oldList.get(oldPosition), newList.get(newPosition));
            }
        });
        ListDiffer.MAIN_EXECUTOR.execute(() -> {
            if (differ.generation == generation) {
                // The lists are set before dispatchUpdatesTo so that adapter callbacks fired by
                // the dispatch already see the new rows.
                differ.currentList = newList;
                differ.readOnlyList = Collections.unmodifiableList(newList);
                result.dispatchUpdatesTo(differ.updateCallback);
                // Runs last, after the adapter has been notified.
                differ.onListChanged(commitCallback);
            }
        });
    }
}

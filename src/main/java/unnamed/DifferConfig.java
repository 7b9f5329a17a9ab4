package unnamed;

import java.util.concurrent.Executor;

/**
 * A list differ's settings: the executor its diffs are computed on, and by kind how two rows are
 * compared (5: the config picker's rows, the same row when their stable ids match).
 */
public final class DifferConfig {
    public final int kind;
    public final Executor backgroundExecutor;

    public DifferConfig(int kind, Executor backgroundExecutor) {
        this.kind = kind;
        this.backgroundExecutor = backgroundExecutor;
    }

    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return IdHelper.stableId(oldItem) == IdHelper.stableId(newItem);
    }

    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}

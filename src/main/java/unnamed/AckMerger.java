package unnamed;

import java.util.function.LongBinaryOperator;

/** Merges acknowledged offsets; kind 0 keeps the larger, so an offset never moves back. */
public final class AckMerger implements LongBinaryOperator {
    public final int kind;

    public AckMerger(int kind) {
        this.kind = kind;
    }

    @Override
    public long applyAsLong(long current, long offset) {
        if (kind == 0) {
            return Math.max(current, offset);
        }
        throw new IllegalStateException("No merge for kind " + kind);
    }
}

package unnamed;

import java.util.List;
import java.util.function.IntUnaryOperator;

/**
 * Steps an index to the next option, back to 0 after the last.
 */
public final class NextIndexOperator implements IntUnaryOperator {
    private final List<?> options;

    public NextIndexOperator(List<?> options) {
        this.options = options;
    }

    @Override
    public int applyAsInt(int index) {
        return (index + 1) % options.size();
    }
}

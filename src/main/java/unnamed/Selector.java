package unnamed;

import java.util.Comparator;

/** The config picker's sort orders, by kind: 1 configs by their sorter, 2 categories by theirs. */
public final class Selector implements Comparator<Object> {
    public final int kind;

    public Selector(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (kind == 1) {
            return Integer.compare(((ProfileProvider) first).getSorter(), ((ProfileProvider) second).getSorter());
        }
        return Integer.compare(((Category) first).getSorter(), ((Category) second).getSorter());
    }
}

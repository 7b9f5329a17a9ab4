package unnamed;

import java.util.ArrayList;

/** The rows of a list being built (Kotlin's ListBuilder); getSize() is its Kotlin size property. */
public final class RowList<E> extends ArrayList<E> {
    public int getSize() {
        return size();
    }
}

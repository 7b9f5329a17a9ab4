package unnamed;

/**
 * A view binding: the root view and up to three child views, tagged by the kind of screen that
 * made it.
 */
public final class Transaction {

    public final Object root;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public Transaction(Object root, Object first, Object second, Object third, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }
}

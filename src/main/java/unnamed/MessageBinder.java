package unnamed;

/** Kotlin's buildList: newBuilder() starts a list of rows, build() finishes it. */
public final class MessageBinder {
    private MessageBinder() {
    }

    public static RowList newBuilder() {
        return new RowList();
    }

    public static RowList build(RowList rows) {
        return rows;
    }
}

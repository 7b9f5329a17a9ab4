package unnamed;

/** A list differ's listener for an adapter; registered with the differ, which does not call it. */
public final class ListChangeListener {
    public final Object adapter;

    public ListChangeListener(Object adapter) {
        this.adapter = adapter;
    }
}

package unnamed;

/** Scrolls the logger dialog's list to a row; posted so it runs after the list took its updates. */
public final class ScrollToPosition implements Runnable {
    public final LoggerDialogFragment fragment;
    public final int position;

    public ScrollToPosition(LoggerDialogFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        ((LayoutLoggerBinding) fragment.requireBinding()).logRecyclerView.scrollToPosition(position);
    }
}

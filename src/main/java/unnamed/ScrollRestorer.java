package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

/** Scrolls a list back to a saved first row and its offset. */
public final class ScrollRestorer implements Runnable {
    public final LinearLayoutManager layoutManager;
    public final int index;
    public final int offset;

    public ScrollRestorer(LinearLayoutManager layoutManager, int index, int offset) {
        this.layoutManager = layoutManager;
        this.index = index;
        this.offset = offset;
    }

    @Override
    public void run() {
        layoutManager.scrollToPositionWithOffset(index, offset);
    }
}

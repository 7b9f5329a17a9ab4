package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the config picker's scroll position (kind 0): after each scroll, the first visible row and
 * its top offset go to the "scroll_position" preferences, where the picker reads them on opening.
 */
public final class ScrollSaver extends RecyclerView.OnScrollListener {
    public final int kind;
    public final ConfigDialogFragment fragment;

    public ScrollSaver(int kind, ConfigDialogFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int index = manager.findFirstVisibleItemPosition();
        if (index == RecyclerView.NO_POSITION) {
            return;
        }
        View first = manager.findViewByPosition(index);
        // Measured from the row's outer edge (its margin included), as the restore places it.
        int offset = first == null ? 0
                : manager.getDecoratedTop(first) - ((RecyclerView.LayoutParams) first.getLayoutParams()).topMargin - recyclerView.getPaddingTop();
        fragment.requireActivity().getSharedPreferences("scroll_position", 0).edit()
                .putInt("scroll_position_index", index)
                .putInt("scroll_position_offset", offset)
                .apply();
    }
}

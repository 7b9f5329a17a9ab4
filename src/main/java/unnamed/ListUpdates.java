package unnamed;

import androidx.recyclerview.widget.ListUpdateCallback;

/** RecyclerView's ListUpdateCallback: where a list differ reports inserted, removed, moved and changed rows. */
public interface ListUpdates extends ListUpdateCallback {
}

package unnamed;

import android.view.View;

/** A row's view holder (RecyclerView.ViewHolder). */
public class RowHolder {
    public final View itemView;

    public RowHolder(View itemView) {
        this.itemView = itemView;
    }
}

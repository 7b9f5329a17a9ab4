package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

/**
 * A RecyclerView adapter whose rows bind through the payload form of onBindViewHolder; notifier
 * tells the adapter's observers which rows changed.
 */
public abstract class ListAdapterBase extends RecyclerView.Adapter<ItemHolder> {
    public final ItemRangeNotifier notifier = new ItemRangeNotifier(this);

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }
}

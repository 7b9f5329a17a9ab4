package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row view holder of the config picker: a CategoryHolder or a ConfigHolder. */
public abstract class ItemHolder extends RecyclerView.ViewHolder {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}

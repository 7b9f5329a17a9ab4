package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of item_category: the row (root and container are the same layout) and the category name. */
public final class ItemCategoryBinding {
    public final LinearLayout root;
    public final LinearLayout container;
    public final TextView nameText;
    public final int kind;

    public ItemCategoryBinding(LinearLayout root, LinearLayout container, TextView nameText, int kind) {
        this.root = root;
        this.container = container;
        this.nameText = nameText;
        this.kind = kind;
    }
}

/*
 * Holds the eight views of one config row, each set once by the constructor. ConfigHolder hands
 * root to its ItemHolder superclass as the row's view, and the other seven stay reachable through
 * the binding.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of item_config: the row, its texts, its icon and the selection mark. */
public final class ConfigItemBinding {
    public final LinearLayout root;
    public final LinearLayout container;
    public final TextView descriptionText;
    public final FrameLayout iconContainer;
    public final ImageView iconImage;
    public final TextView modeText;
    public final TextView nameText;
    public final ImageView selectionIcon;

    /**
     * Each view is stored as it is passed, with no checks.
     */
    public ConfigItemBinding(LinearLayout root, LinearLayout container, TextView descriptionText, FrameLayout iconContainer,
            ImageView iconImage, TextView modeText, TextView nameText, ImageView selectionIcon) {
        this.root = root;
        this.container = container;
        this.descriptionText = descriptionText;
        this.iconContainer = iconContainer;
        this.iconImage = iconImage;
        this.modeText = modeText;
        this.nameText = nameText;
        this.selectionIcon = selectionIcon;
    }
}

/*
 * Holds the six views of the config dialog, each passed to the constructor and kept in a final
 * field. getRoot, Buildable's method, returns rootView, the outer LinearLayout that holds the
 * others.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of dialog_config: the card with the title, the close button, the config list and its empty text. */
public final class ConfigDialogBinding implements Buildable {
    public final LinearLayout rootView;
    public final ImageView btnCloseConfig;
    public final CardView configDialogCard;
    public final TextView configNotFoundText;
    public final RecyclerView recyclerCategory;
    public final TextView titleConfig;

    /**
     * Stores each view as it is given, with no null check, so a null argument only fails once that
     * field is used.
     */
    public ConfigDialogBinding(LinearLayout rootView, ImageView btnCloseConfig, CardView configDialogCard, TextView configNotFoundText,
            RecyclerView recyclerCategory, TextView titleConfig) {
        this.rootView = rootView;
        this.btnCloseConfig = btnCloseConfig;
        this.configDialogCard = configDialogCard;
        this.configNotFoundText = configNotFoundText;
        this.recyclerCategory = recyclerCategory;
        this.titleConfig = titleConfig;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

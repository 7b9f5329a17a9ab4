/*
 * Holds the views of the logger layout as the caller binds them: the root, the RecyclerView for
 * log rows, the card around them and the header's own binding. getRoot hands back the root, the
 * one view the Buildable caller shows.
 */
package unnamed;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of layout_logger: the log list and the header inside the dialog's card. */
public final class LayoutLoggerBinding implements Buildable {
    public final ConstraintLayout rootView;
    public final RecyclerView logRecyclerView;
    public final CardView loggerCard;
    public final HeaderBinding loggerHeader;

    public LayoutLoggerBinding(ConstraintLayout rootView, RecyclerView logRecyclerView, CardView loggerCard, HeaderBinding loggerHeader) {
        this.rootView = rootView;
        this.logRecyclerView = logRecyclerView;
        this.loggerCard = loggerCard;
        this.loggerHeader = loggerHeader;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

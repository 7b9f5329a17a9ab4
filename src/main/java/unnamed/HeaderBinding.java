/*
 * Keeps the header layout's views as found, with getRoot giving the outer ConstraintLayout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the logger dialog's header: its title and buttons (copy and export may be null). */
public final class HeaderBinding implements Buildable {
    public final ConstraintLayout rootView;
    public final ImageButton clearLogButton;
    public final ImageButton closeLogButton;
    public final ImageButton copyLogButton;
    public final ImageButton exportLogButton;
    public final TextView loggerTitleText;

    /**
     * References are stored as given, with no null checks, so a null copy or export button passes
     * straight through.
     */
    public HeaderBinding(ConstraintLayout rootView, ImageButton clearLogButton, ImageButton closeLogButton, ImageButton copyLogButton, ImageButton exportLogButton, TextView loggerTitleText) {
        this.rootView = rootView;
        this.clearLogButton = clearLogButton;
        this.closeLogButton = closeLogButton;
        this.copyLogButton = copyLogButton;
        this.exportLogButton = exportLogButton;
        this.loggerTitleText = loggerTitleText;
    }

    @Override
    public View getRoot() {
        // The same object the caller passed as rootView, never a copy.
        return rootView;
    }
}

package unnamed;

import android.content.Context;
import android.widget.ImageButton;

/** The overflow button of an action menu (ActionMenuPresenter.OverflowMenuButton). */
public class ExpandedActionHolder extends ImageButton {
    public final ExpandedActionController controller;

    public ExpandedActionHolder(Context context, ExpandedActionController controller) {
        super(context);
        this.controller = controller;
    }
}

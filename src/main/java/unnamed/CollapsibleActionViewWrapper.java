/*
 * Wraps a view that implements CollapsibleActionView in a FrameLayout, keeping a typed reference
 * to it and adding it as the layout's child.
 */
package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class CollapsibleActionViewWrapper extends FrameLayout implements CollapsibleHost {

    public final CollapsibleActionView actionView;

    public CollapsibleActionViewWrapper(View view) {
        super(view.getContext());

        // The cast throws ClassCastException for a view without CollapsibleActionView, before the
        // view is added.
        this.actionView = (CollapsibleActionView) view;

        addView(view);

    }

}

package unnamed;

import android.app.Activity;
import android.view.View;

/** A click on a toolbar's navigation button, what it does picked by kind. */
public final class NavigationClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public NavigationClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5:
                // The up button closes the screen.
                ((Activity) target).finish();
                return;
            default:
                throw new IllegalStateException("No click action for kind " + kind);
        }
    }
}

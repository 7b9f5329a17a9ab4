/*
 * Applies window insets for the single kind it handles: kind 20 sizes a spacer view, taken from
 * the first field of a Transaction target, to the status bar's top inset. Any other kind throws.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Work that runs when its event comes, picked by kind. */
public final class DeferredAction implements OnApplyWindowInsetsListener {
    public final int kind;
    public final Object target;

    public DeferredAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (kind) {
            case 20: {
                // The spacer above the toolbar takes the status bar's height.
                View statusBarSpacer = (View) ((Transaction) target).first;
                // Only the status-bar inset type is read, so other system bars do not change the
                // height.
                Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
                ViewGroup.LayoutParams params = statusBarSpacer.getLayoutParams();
                params.height = statusBars.top;
                // Passing the params back is what makes the view request a new layout; changing
                // the height field alone would not.
                statusBarSpacer.setLayoutParams(params);
                // The insets are returned unconsumed, so child views still receive them.
                return insets;
            }
            default:
                throw new IllegalStateException("No insets action for kind " + kind);
        }
    }
}

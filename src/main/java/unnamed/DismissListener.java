/*
 * When its popup is dismissed, removes the given global layout listener from the controller's
 * anchor view so the listener stops receiving layout callbacks.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class DismissListener implements PopupWindow.OnDismissListener {
    public final PopupController owner;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public DismissListener(PopupController popupController, ViewTreeObserver.OnGlobalLayoutListener listener) {
        this.owner = popupController;
        this.layoutListener = listener;
    }

    @Override
    public final void onDismiss() {
        // The observer is fetched from the anchor view at dismiss time rather than stored.
        ViewTreeObserver viewTreeObserver = this.owner.anchorView.getViewTreeObserver();
        // When no observer is returned, removal is skipped.
        if (viewTreeObserver != null) {
            viewTreeObserver.removeGlobalOnLayoutListener(this.layoutListener);
        }
    }
}

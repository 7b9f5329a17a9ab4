/*
 * Forwards show, dismiss and isShowing directly to the wrapped ListPopupWindow, so the popup's
 * whole state lives in that window.
 */
package unnamed;

import android.widget.ListPopupWindow;

/** PopupCallback over a platform ListPopupWindow. */
public class PopupCallbackImpl implements PopupCallback {
    public final ListPopupWindow window;

    public PopupCallbackImpl(ListPopupWindow window) {
        this.window = window;
    }

    @Override
    public void show() {
        window.show();
    }

    @Override
    public void dismiss() {
        window.dismiss();
    }

    @Override
    public boolean isShowing() {
        return window.isShowing();
    }
}

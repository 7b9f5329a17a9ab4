package unnamed;

import android.view.View;

/** Base of a view's popup forwarding (appcompat ForwardingListener): the popup, start and stop. */
public abstract class DelegateBase {
    public final View src;

    public DelegateBase(View src) {
        this.src = src;
    }

    /** ForwardingListener.getPopup. */
    public abstract PopupCallback getPopupCallback();

    /** ForwardingListener.onForwardingStarted: shows the popup unless it is showing. */
    public boolean performClick() {
        PopupCallback popup = getPopupCallback();
        if (popup != null && !popup.isShowing()) {
            popup.show();
        }
        return true;
    }

    /** ForwardingListener.onForwardingStopped: dismisses the popup if it is showing. */
    public boolean onLongPress() {
        PopupCallback popup = getPopupCallback();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return true;
    }
}

package unnamed;

/**
 * The action menu's presenter (ActionMenuPresenter), reduced to its overflow popup, its action
 * button popup, the pending open and showing or hiding the overflow.
 */
public class ExpandedActionController {
    public PopupProvider popupProvider;
    public PopupProvider buttonPopupProvider;
    public Runnable pendingPopup;

    /** showOverflowMenu. */
    public boolean show() {
        PopupCallbackImpl popup = popupProvider != null ? popupProvider.createPopup() : null;
        if (popup == null || popup.isShowing() || pendingPopup != null) {
            return false;
        }
        popup.show();
        return true;
    }

    /** hideOverflowMenu. */
    public boolean dismiss() {
        PopupCallbackImpl popup = popupProvider != null ? popupProvider.createPopup() : null;
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            return true;
        }
        return false;
    }
}

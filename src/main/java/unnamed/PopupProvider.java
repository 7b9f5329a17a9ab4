package unnamed;

/** Gives a menu's popup (appcompat MenuPopupHelper.getPopup). */
public interface PopupProvider {
    PopupCallbackImpl createPopup();
}

/*
 * Adapts two kinds of view to the DelegateBase callbacks, choosing behaviour by mode: mode 0 wraps
 * an ActionMenuItemView and mode 1 wraps an ExpandedActionHolder. Each overridden method switches
 * on mode, casts view back to the matching type and reaches that view's popup provider or
 * controller. performClick relies on getPopupCallback to decide whether a click on a menu item
 * counts as handled.
 */
package unnamed;

import android.view.View;


public final class ActionViewDelegate extends DelegateBase {

    /**
     * Set only by the constructors: 0 for an ActionMenuItemView and 1 for an ExpandedActionHolder.
     * The default branches below cast view to ExpandedActionHolder.
     */
    public final int mode;

    public final View view;

    /**
     * In mode 0 the same menu item view is both the base-class argument and the stored view.
     */
    public ActionViewDelegate(ActionMenuItemView actionMenuItemView) {
        super(actionMenuItemView);

        mode = 0;
        this.view = actionMenuItemView;
    }

    /**
     * The second holder goes to the base class and the first is kept as view, which the mode 1
     * branches cast back.
     */
    public ActionViewDelegate(ExpandedActionHolder expandedActionHolder, ExpandedActionHolder expandedActionHolder2) {
        super(expandedActionHolder2);

        mode = 1;
        this.view = expandedActionHolder;
    }

    @Override
    public final PopupCallback getPopupCallback() {
        PopupProvider provider;
        int i = mode;
        View view = this.view;
        PopupCallbackImpl popupCallbackImpl = null;
        // Mode 0 reaches the provider through the item's listener, cast to ItemOwner. A null
        // listener or a null provider yields null. Mode 1 reads the provider from the holder's
        // controller.
        switch (i) {
            case 0:
                MenuItemListener menuItemListener = ((ActionMenuItemView) view).popupCallback;
                if (menuItemListener != null) {
                    ItemOwner itemOwner = (ItemOwner) menuItemListener;
                    provider = itemOwner.owner.buttonPopupProvider;
                    if (provider != null) {
                        popupCallbackImpl = provider.createPopup();
                    }
                }
                return popupCallbackImpl;
            default:
                provider = ((ExpandedActionHolder) view).controller.popupProvider;
                return provider != null ? provider.createPopup() : popupCallbackImpl;
        }
    }

    @Override
    public final boolean performClick() {
        boolean handled = true;
        View view = this.view;
        switch (mode) {
            case 0:
                ActionMenuItemView actionMenuItemView = (ActionMenuItemView) view;
                ItemClickCallback itemClickCallback = actionMenuItemView.itemInvoker;
                // The click counts as handled only when the invoker accepts the item and a popup
                // then exists and is showing. Every other case returns false.
                if (itemClickCallback != null && itemClickCallback.onItemClick(actionMenuItemView.itemData)) {
                    PopupCallback popupCallback = getPopupCallback();
                    if (popupCallback != null && popupCallback.isShowing()) {
                        return handled;
                    }
                }
                return false;
            default:
                ((ExpandedActionHolder) view).controller.dismiss();
                return true;
        }
    }

    @Override
    public boolean onLongPress() {
        switch (mode) {
            case 1:
                ExpandedActionController controller = ((ExpandedActionHolder) view).controller;
                boolean started;
                // While a popup is pending, show is skipped and false is returned. Otherwise show
                // runs and the long press counts as consumed.
                if (controller.pendingPopup != null) {
                    started = false;
                } else {
                    controller.show();
                    started = true;
                }
                return started;
            default:
                // Mode 0 keeps the base class's long-press handling unchanged.
                return super.onLongPress();
        }
    }

}

/*
 * Click handler that sends one menu item, built once from a toolbar wrapper, to that wrapper's
 * window callback. The constructor fills the item with Ctrl shortcut modifiers, the toolbar's
 * context and the wrapper's title as it stands at construction. onClick forwards the item only
 * when a window callback exists and the wrapper's menu is prepared, and otherwise the click does
 * nothing.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public final class MenuClickListener implements View.OnClickListener {

    public final ToolbarWidgetWrapper source;
    public final HomeMenuItem menuItem;
    @Override
    public final void onClick(View view) {
        ToolbarWidgetWrapper source = this.source;
        Window.Callback window = source.windowCallback;
        if (window != null && source.menuPrepared) {
            // Uses feature id 0 and always passes the same item instance.
            window.onMenuItemSelected(0, this.menuItem);
        }
    }

    public MenuClickListener(ToolbarWidgetWrapper switchSource) {
        this.source = switchSource;
        HomeMenuItem item = new HomeMenuItem();
        item.shortcutNumericModifiers = KeyEvent.META_CTRL_ON;
        item.shortcutAlphabeticModifiers = KeyEvent.META_CTRL_ON;
        item.iconTintList = null;
        item.iconTintMode = null;
        item.hasIconTint = false;
        item.hasIconTintMode = false;
        item.flags = 16;
        item.context = switchSource.toolbar.getContext();
        // The title is read once here, so a later change to the wrapper's title does not reach
        // this item.
        item.title = switchSource.title;
        this.menuItem = item;
    }
}

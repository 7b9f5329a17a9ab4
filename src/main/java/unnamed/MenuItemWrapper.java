package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuItemWrapperICS;

/** A framework MenuItem over a WrappableMenuItem (AppCompat's MenuItemWrapperICS). */
public final class MenuItemWrapper extends MenuItemWrapperICS {
    public MenuItemWrapper(Context context, WrappableMenuItem item) {
        super(context, item);
    }
}

package unnamed;

import android.view.MenuItem;

/** Invokes a menu item (MenuBuilder.ItemInvoker). */
public interface ItemClickCallback {
    boolean onItemClick(MenuItem item);
}

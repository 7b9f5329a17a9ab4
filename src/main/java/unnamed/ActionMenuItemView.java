package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * appcompat's ActionMenuItemView, reduced to the package-private members ActionViewDelegate reads:
 * its popup callback, its item invoker and its item.
 */
public class ActionMenuItemView extends TextView {
    public MenuItemListener popupCallback;
    public ItemClickCallback itemInvoker;
    public MenuItem itemData;

    public ActionMenuItemView(Context context) {
        super(context);
    }
}

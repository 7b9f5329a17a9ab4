package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * appcompat's ActionMenuItemView, reduced to the package-private members ActionViewDelegate reads:
 * its popup callback (f0), its item invoker (d0) and its item (a0).
 */
public class ActionMenuItemView extends TextView {
    public MenuItemListener f0;
    public ItemClickCallback d0;
    public MenuItem a0;

    public ActionMenuItemView(Context context) {
        super(context);
    }
}

package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.ActionMenuItem;

/**
 * The toolbar's home item (appcompat ActionMenuItem with its constructor inlined into the
 * caller): the caller sets the fields; the id is android.R.id.home and the title is Q.
 */
public final class l4 extends ActionMenuItem {
    public int U;
    public int W;
    public Object b0;
    public Object c0;
    public boolean d0;
    public boolean e0;
    public int f0;
    public Context Y;
    public CharSequence Q;

    public l4() {
        super(null, 0, android.R.id.home, 0, 0, null);
    }

    @Override
    public CharSequence getTitle() {
        return Q;
    }
}

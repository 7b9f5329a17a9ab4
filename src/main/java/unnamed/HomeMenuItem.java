package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.ActionMenuItem;

/**
 * The toolbar's home item (appcompat ActionMenuItem with its constructor inlined into the
 * caller): the caller sets the fields; the id is android.R.id.home.
 */
public final class HomeMenuItem extends ActionMenuItem {
    public int shortcutNumericModifiers;
    public int shortcutAlphabeticModifiers;
    public Object iconTintList;
    public Object iconTintMode;
    public boolean hasIconTint;
    public boolean hasIconTintMode;
    public int flags;
    public Context context;
    public CharSequence title;

    public HomeMenuItem() {
        super(null, 0, android.R.id.home, 0, 0, null);
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }
}

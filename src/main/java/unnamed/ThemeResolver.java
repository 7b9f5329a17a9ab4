package unnamed;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

/** Finds the theme a context runs under. */
public final class ThemeResolver {
    private ThemeResolver() {
    }

    /** The theme resource of a themed context; without one, the app's theme. */
    public static int resolve(Context context) {
        if (context instanceof ContextThemeWrapper) {
            return ((ContextThemeWrapper) context).getThemeResId();
        }
        return androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar;
    }
}

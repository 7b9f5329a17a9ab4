package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.webkit.JavascriptInterface;

/** DtGetNavigationBarHeight: the page reads the height of the system navigation bar, in CSS pixels (dp). */
public final class NavigationBarHeightHandler {
    public final Context context;

    public NavigationBarHeightHandler(Context context) {
        this.context = context;
    }

    /** 0 when the system defines no such bar. */
    @JavascriptInterface
    public final int execute() {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id == 0 ? 0 : Math.round(resources.getDimensionPixelSize(id) / resources.getDisplayMetrics().density);
    }
}

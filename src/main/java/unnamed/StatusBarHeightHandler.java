package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.webkit.JavascriptInterface;

/** DtGetStatusBarHeight: the page reads the height of the system status bar, in CSS pixels (dp). */
public final class StatusBarHeightHandler {
    public final Context context;

    public StatusBarHeightHandler(Context context) {
        this.context = context;
    }

    /** 0 when the system defines no such bar. */
    @JavascriptInterface
    public final int execute() {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : Math.round(resources.getDimensionPixelSize(id) / resources.getDisplayMetrics().density);
    }
}

/*
 * Answers the page by asking the package manager for this app's own package info and returning its
 * version name.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.webkit.JavascriptInterface;

/** DtAppVersion: the page reads the app's version name. */
public final class AppVersionHandler {
    public final Context context;

    public AppVersionHandler(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public final String execute() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException error) {
            // A lookup miss is rethrown unchecked, so the call fails instead of returning a null
            // version.
            throw new IllegalStateException(error);
        }
    }
}

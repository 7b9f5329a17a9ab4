/*
 * Lets WebView JavaScript trigger the host's checkAppUpdate, posted through MainThread so it runs
 * on the UI thread instead of the calling thread.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public final class AppUpdateJsBridge {
    public final MainHolder host;

    public AppUpdateJsBridge(MainHolder mainHolder) {
        this.host = mainHolder;
    }

    @JavascriptInterface
    public final void execute() {
        MainThread.runOnUiThread(new TaskRunner(0, this.host, MainHolder.class, "checkAppUpdate", "checkAppUpdate()V", 0, 19));
    }
}

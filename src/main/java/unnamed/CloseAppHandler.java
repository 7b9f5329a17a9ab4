/*
 * Resolves the app Context, then on the UI thread asks ActivityManager for the app's tasks and
 * finishes and removes each one, so they also leave the recents list.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.webkit.JavascriptInterface;

/** DtCloseApp: the page closes the app: every task of it ends. */
public final class CloseAppHandler {
    @JavascriptInterface
    public final void execute() {
        Context context = AppGlobals.resolve(Context.class);
        MainThread.runOnUiThread(() -> {
            for (ActivityManager.AppTask task : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getAppTasks()) {
                task.finishAndRemoveTask();
            }
            return NoOp.INSTANCE;
        });
    }
}

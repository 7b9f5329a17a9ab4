package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.webkit.JavascriptInterface;

/** DtCleanApp: the page clears the app's data, which also ends the app. */
public final class CleanAppHandler {
    public final SessionContinuation channel;

    public CleanAppHandler(SessionContinuation channel) {
        this.channel = channel;
    }

    @JavascriptInterface
    public final void execute() {
        ((ActivityManager) channel.context().getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
    }
}

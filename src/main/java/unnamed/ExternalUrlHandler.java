package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

/** DtOpenExternalUrl: the page opens a URL in another app, such as the browser. */
public final class ExternalUrlHandler {
    public final Context context;

    public ExternalUrlHandler(Context context) {
        this.context = context;
    }

    /** False when no app can open the URL. */
    @JavascriptInterface
    public final boolean execute(String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (ActivityNotFoundException error) {
            return false;
        }
    }
}

/*
 * Opens a URL given by the page in the app's WebViewActivity: the intent names that activity class
 * in the channel's context and carries the URL under the extra "URL".
 */
package unnamed;

import android.content.Intent;
import android.webkit.JavascriptInterface;

/** DtStartWebViewActivity: the page opens a URL in the app's WebViewActivity. */
public final class WebViewActivityHandler {
    public final SessionContinuation channel;

    public WebViewActivityHandler(SessionContinuation channel) {
        this.channel = channel;
    }

    @JavascriptInterface
    public final void execute(String url) {
        Intent intent = new Intent().setClassName(channel.context(), "com.quatanix.presentation.ui.WebViewActivity");
        channel.launch(intent.putExtra("URL", url));
    }
}

package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.SoftReference;

import kotlin.jvm.functions.Function1;

/**
 * Keeps http and https pages in the WebView and hands other links (mail, phone, market, intents)
 * to the apps that open them; reports each loaded page's title.
 */
public final class SafeWebViewClient extends WebViewClient {
    public final SoftReference<Context> contextRef;
    public final Function1<Object, ?> onPageTitle;

    public SafeWebViewClient(SoftReference<Context> contextRef, Function1<Object, ?> onPageTitle) {
        this.contextRef = contextRef;
        this.onPageTitle = onPageTitle;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        Context context = contextRef.get();
        if (context != null) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                // No app opens this kind of link: the page stays where it is.
            }
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        onPageTitle.invoke(view.getTitle());
    }
}

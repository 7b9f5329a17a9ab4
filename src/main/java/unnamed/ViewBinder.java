package unnamed;

import android.annotation.SuppressLint;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

import kotlin.jvm.functions.Function2;

/** Binds a WebView of the main screen to the app: its page bridges and its content. */
public final class ViewBinder {
    private ViewBinder() {
    }

    /**
     * Exposes every handler under its name to the page's JavaScript and loads the content through
     * loader. A failed main-frame load is reported to the presenter.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public static void bind(WebView webView, MainPresenter presenter, Function2 loader, AppComponent app, VpnSession session, Map<String, Object> handlers, Map<String, Object> deviceHandlers) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    presenter.report(String.valueOf(error.getDescription()));
                }
            }
        });
        for (Map.Entry<String, Object> entry : handlers.entrySet()) {
            webView.addJavascriptInterface(entry.getValue(), entry.getKey());
        }
        for (Map.Entry<String, Object> entry : deviceHandlers.entrySet()) {
            webView.addJavascriptInterface(entry.getValue(), entry.getKey());
        }
        loader.invoke(webView, app);
    }

    /** Shows a page: a URL is loaded, any other text is shown as HTML. */
    public static void load(WebView webView, String page) {
        if (page.startsWith("http://") || page.startsWith("https://") || page.startsWith("file://")) {
            webView.loadUrl(page);
        } else {
            webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
        }
    }
}

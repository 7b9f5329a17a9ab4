package unnamed;

import android.webkit.WebView;

import kotlin.jvm.functions.Function2;

/** Loads a main-screen WebView's content, picked by kind (1: the WebView layout's page, APP_WEB_VIEW). */
public final class StartupCallback implements Function2<WebView, AppComponent, Object> {
    public final int kind;

    public StartupCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(WebView webView, AppComponent app) {
        switch (kind) {
            case 1:
                ViewBinder.load(webView, app.store.getString("APP_WEB_VIEW", ""));
                return NoOp.INSTANCE;
            default:
                throw new IllegalStateException("No content for kind " + kind);
        }
    }

    /** Runs this kind's deferred start-up step; no kind has one yet. */
    public void start() {
        throw new IllegalStateException("No start-up step for kind " + kind);
    }
}

package unnamed;

import android.view.View;
import android.webkit.WebView;

import kotlin.jvm.functions.Function2;

/**
 * Loads a main-screen WebView's content, picked by kind (19: the native layout's support view,
 * APP_SUPPORT_BUTTON, hidden when the app config sets none).
 */
public final class ResultFactory implements Function2<WebView, AppComponent, Object> {
    public final int kind;

    public ResultFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(WebView webView, AppComponent app) {
        switch (kind) {
            case 19: {
                String page = app.store.getString("APP_SUPPORT_BUTTON", "");
                webView.setVisibility(page.isEmpty() ? View.GONE : View.VISIBLE);
                if (!page.isEmpty()) {
                    ViewBinder.load(webView, page);
                }
                return NoOp.INSTANCE;
            }
            default:
                throw new IllegalStateException("No content for kind " + kind);
        }
    }
}

package unnamed;

import android.app.Dialog;
import android.webkit.WebView;

import com.matrix.pro.R;
import com.quatanix.presentation.ui.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Merged small lambdas on two captured values, by kind. 4: the logger dialog (first) of the
 * fragment (second) takes each VPN state into its window title, which accessibility reads.
 * 16: the web screen (first), once resumed, loads its intent's URL unless its saved state
 * (second) gave the WebView its history back.
 */
public final class SocketSupplier implements Function1<Object, Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public SocketSupplier(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 4:
                LoggerDialogFragment fragment = (LoggerDialogFragment) second;
                ((Dialog) first).setTitle(fragment.getString(R.string.main_logs) + ": " + value);
                return Unit.INSTANCE;
            case 16: {
                WebViewActivity activity = (WebViewActivity) first;
                String url = activity.getIntent().getStringExtra("URL");
                if ((second == null || !activity.stateRestored) && url != null) {
                    ((WebView) activity.binding.third).loadUrl(url);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("No lambda of kind " + kind);
        }
    }
}

package unnamed;

import android.view.View;

import com.quatanix.presentation.ui.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A callback into an activity with one value, what it does picked by kind. */
public final class ActivityCallback implements Function1<Object, Object> {
    public final Object activity;
    public final int kind;

    public ActivityCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        WebViewActivity webActivity = (WebViewActivity) activity;
        switch (kind) {
            case 0:
                // Back pressed: the screen closes.
                webActivity.finish();
                break;
            case 1: {
                // A page finished loading: its title (when it has one) goes to the toolbar.
                AppBar appBar = webActivity.getAppBar();
                CharSequence title = (CharSequence) value;
                if (appBar != null && title != null && title.length() > 0) {
                    appBar.setTitle(title);
                }
                break;
            }
            case 2: {
                // Fullscreen video on or off: the toolbar and its spacer hide while it is on.
                int visibility = Boolean.TRUE.equals(value) ? View.GONE : View.VISIBLE;
                ((View) webActivity.binding.first).setVisibility(visibility);
                ((View) webActivity.binding.second).setVisibility(visibility);
                break;
            }
            default:
                throw new IllegalStateException("No callback for kind " + kind);
        }
        return Unit.INSTANCE;
    }
}

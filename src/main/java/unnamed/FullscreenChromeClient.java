/*
 * When the page asks for fullscreen, the WebView calls onShowCustomView. It keeps the view and its
 * callback, adds the view full size over the activity's decor view and invokes onFullscreen with
 * true. onHideCustomView reverses this: it takes the view down if the activity still exists,
 * clears both fields, reports the view hidden and invokes onFullscreen with false. The activity is
 * held weakly, so these calls can run after it has been collected.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

/**
 * Shows a page's fullscreen view (a video) over the activity's window and takes it down again,
 * telling the callback whether fullscreen is on.
 */
public final class FullscreenChromeClient extends WebChromeClient {
    /**
     * get() gives null once the activity is collected; both methods check for that before touching
     * the window.
     */
    public final WeakReference<Activity> activityRef;
    public final Function1<Object, ?> onFullscreen;
    /**
     * Non-null exactly while a view shown here is in place; both callbacks use it as their guard.
     */
    public View customView;
    public CustomViewCallback customViewCallback;

    public FullscreenChromeClient(WeakReference<Activity> activityRef, Function1<Object, ?> onFullscreen) {
        this.activityRef = activityRef;
        this.onFullscreen = onFullscreen;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        Activity activity = activityRef.get();
        // Only one fullscreen view at a time, and none once the activity is gone.
        if (activity == null || customView != null) {
            // A refused view is still reported hidden through its own callback, and the stored
            // view and callback stay as they were.
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        onFullscreen.invoke(Boolean.TRUE);
    }

    @Override
    public void onHideCustomView() {
        View view = customView;
        // A hide with nothing shown does nothing, so false only ever follows a true.
        if (view == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity != null) {
            ((ViewGroup) activity.getWindow().getDecorView()).removeView(view);
        }
        // Both fields are cleared before the callback runs, so a show that follows finds no view
        // in place.
        CustomViewCallback callback = customViewCallback;
        customView = null;
        customViewCallback = null;
        if (callback != null) {
            callback.onCustomViewHidden();
        }
        onFullscreen.invoke(Boolean.FALSE);
    }
}

/*
 * Callbacks for one load: lifecycle hooks with placeholder drawables, registration of size-ready
 * callbacks, the current LoadRequest and delivery of the result.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SizeReadyCallback;

public interface ResultCallbacks extends ResultCallbackBase {
    void onLoadStarted(Drawable drawable);

    void removeCallback(SizeReadyCallback callback);

    void addCallback(SizeReadyCallback callback);

    void setRequest(LoadRequest request);

    void onLoadFailed(Drawable drawable);

    LoadRequest getRequest();

    void onLoadCleared(Drawable drawable);

    void onResult(Object result);
}

package unnamed;

import android.graphics.drawable.Drawable;

public interface ResultCallbacks extends ResultCallbackBase {
    void onLoadStarted(Drawable drawable);

    void removeCallback(ReadyCallback callback);

    void addCallback(ReadyCallback callback);

    void setRequest(LoadRequest request);

    void onLoadFailed(Drawable drawable);

    LoadRequest getRequest();

    void onLoadCleared(Drawable drawable);

    void onResult(Object result);
}

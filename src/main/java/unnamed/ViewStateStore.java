package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/** State kept per view for as long as the view lives (AndroidX ViewCompat's view map). */
public final class ViewStateStore {
    public static final WeakHashMap<View, Object> views = new WeakHashMap<>();

    private ViewStateStore() {
    }
}

package unnamed;

import java.util.WeakHashMap;

/** ViewCompat's map of views to their property animators. */
public final class ViewAnimationSupport {
    public static final WeakHashMap viewAnimators = new WeakHashMap();

    private ViewAnimationSupport() {
    }
}

/*
 * Adds a draw listener to the decor view of each activity, at most once per activity, unless the
 * disabled flag is set.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class DrawListenerAttacher implements ActivityHook {
    public volatile boolean disabled;
    /**
     * A set backed by a WeakHashMap remembers which activities are already handled without keeping
     * finished activities from being collected.
     */
    public final Set seenActivities = Collections.newSetFromMap(new WeakHashMap());

    @Override
    public final void attachDrawListener(Activity activity) {
        if (this.disabled || !this.seenActivities.add(activity)) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnDrawListener(new DecorDrawListener(this, decorView));
    }
}

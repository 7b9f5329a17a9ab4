package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/** Draw listener that DrawListenerAttacher puts on an activity's decor view. */
public final class DecorDrawListener implements ViewTreeObserver.OnDrawListener {
    public final DrawListenerAttacher attacher;
    public final View decorView;

    public DecorDrawListener(DrawListenerAttacher attacher, View decorView) {
        this.attacher = attacher;
        this.decorView = decorView;
    }

    @Override
    public void onDraw() {
        // What the first draw was reported to is not in the tree.
    }
}

package unnamed;

import android.view.ViewTreeObserver;

/** Global layout listener that a PopupController registers on its anchor. */
public interface LayoutListener extends ViewTreeObserver.OnGlobalLayoutListener {
}

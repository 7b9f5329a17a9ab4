package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** The press effect of the main screen's tappable views. */
public final class ViewEffects {
    private ViewEffects() {
    }

    /**
     * The view shrinks a little while pressed and springs back on release or cancel. The touch is
     * not consumed, so clicks still reach the view.
     */
    public static void apply(View view) {
        view.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(80L).start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.animate().scaleX(1f).scaleY(1f).setDuration(80L).start();
                    break;
                default:
                    break;
            }
            return false;
        });
    }
}

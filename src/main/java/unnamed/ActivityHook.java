package unnamed;

import android.app.Activity;

/** Called for each activity to attach a draw listener. */
public interface ActivityHook {
    void attachDrawListener(Activity activity);
}

package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

/** Shows messages to the user in a dialog over an activity. */
public final class UiMessages {
    private UiMessages() {
    }

    public static void show(Activity activity, CharSequence message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}

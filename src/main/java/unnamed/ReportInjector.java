package unnamed;

import android.app.Activity;

import androidx.lifecycle.ReportFragment;

/** Hands on to androidx.lifecycle.ReportFragment. */
public final class ReportInjector {
    private ReportInjector() {
    }

    public static void inject(Activity activity) {
        ReportFragment.injectIfNeededIn(activity);
    }
}

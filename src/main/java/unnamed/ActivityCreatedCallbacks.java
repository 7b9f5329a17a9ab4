/*
 * Injects the androidx lifecycle ReportFragment into each activity as it is created, so that
 * activity reports lifecycle events.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ReportFragment;

public final class ActivityCreatedCallbacks extends ActivityCallbacksAdapter {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        int suffixChecksum = ReportHost.CODE;
        ReportFragment.injectIfNeededIn(activity);
    }
}

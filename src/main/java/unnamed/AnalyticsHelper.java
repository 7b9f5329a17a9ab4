package unnamed;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Analytics helper; the main screen holds the container's instance. */
public final class AnalyticsHelper {
    public final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AppGlobals.resolve(Context.class));
}

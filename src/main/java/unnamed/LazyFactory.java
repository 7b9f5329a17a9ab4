package unnamed;

import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.quatanix.presentation.ui.MainActivity;

import kotlin.jvm.functions.Function0;

/**
 * Builds one of MainActivity's lazily held objects, picked by index: 0-3 the screen's view models,
 * 6-17 the app's shared objects (taken from the DI container where it defines them).
 */
public final class LazyFactory implements Function0 {
    public final MainActivity activity;
    public final int index;

    public LazyFactory(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 0:
                // Kept in the activity's view model store, so dialogs of this activity share it.
                return new ViewModelProvider(activity).get(VpnSession.class);
            case 1:
                return new SettingsStore(AppGlobals.resolve(KeyValueStore.class));
            case 2:
                return AppGlobals.resolve(AppComponent.class);
            case 3:
                return new EventChannel(activity);
            case 6:
                return AppGlobals.resolve(KeyValueStore.class);
            case 7:
                return AppGlobals.resolve(IdentityProvider.class);
            case 8:
                return AppGlobals.resolve(AnalyticsHelper.class);
            case 9:
                return (ErrorSink) error -> {
                    Log.e("MainActivity", String.valueOf(error.getMessage()), error);
                    // Reported as a non-fatal crash through the app's recorder.
                    new ActionDispatcher(1, new CrashlyticsExceptionRecorder(), CrashlyticsExceptionRecorder.class, "report", "report(Ljava/lang/Throwable;)V", 0, 3).invoke(error);
                    activity.runOnUiThread(() -> Toast.makeText(activity, String.valueOf(error.getMessage()), Toast.LENGTH_LONG).show());
                };
            case 10:
                return LogStore.APP;
            case 11:
                return new Tunnel();
            case 12:
                return AppGlobals.resolve(ServiceController.class);
            case 13:
                return new TrafficStats();
            case 14:
                return AppGlobals.resolve(VpnControl.class);
            case 15:
                return new AppComponents();
            case 16:
                return AppGlobals.resolve(Provider.class);
            case 17:
                return AppGlobals.resolve(AppUpdateManager.class);
            default:
                throw new IllegalStateException("LazyFactory has no index " + index);
        }
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.matrix.pro.R;
import com.quatanix.presentation.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The update check: an equal version is up to date; the start searches, and the search runs at most once in five minutes. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    private static MainActivity launch(String installed, String latest) {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).versionName = installed;
        KeyValueStore config = AppGlobals.resolve(KeyValueStore.class);
        config.putString("APP_CURRENT_VERSION", latest);
        config.putString("APP_DOWNLOAD_URL", "https://download.example/app.apk");
        // Notifications allowed, so the first-run setup asks nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void anEqualVersionSaysUpToDate() {
        MainActivity activity = launch("4.5.0", "4.5.0");
        activity.findViewById(R.id.updateActionButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(activity.getString(R.string.main_no_update), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theStartSearchesAndASecondSearchWithinFiveMinutesDoesNotRun() throws Exception {
        ScreenState state = MainActivity.getNavigator(launch("4.5.0", "4.6.0"));
        Intent offered = null;
        for (int i = 0; i < 100 && offered == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            offered = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("https://download.example/app.apk", offered.getDataString());
        assertFalse((Boolean) new ScreenActionDispatcher(state, 20).invoke());
    }
}

/*
 * Serves app configs through ServedBackend and checks what MainActivity does with them. One test
 * shows fetched keys being stored, then a fresh launch hiding the endpoint card or switching to a
 * WebView layout that loads the served page. The other compares APP_CURRENT_VERSION with the app's
 * own "4.5.0": an equal version only shows a toast, while a newer one starts an intent for the
 * download URL. Settings written during one launch are read by the next, hence the repeated
 * `launch` calls.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.matrix.pro.R;
import com.quatanix.presentation.ui.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The app config from the backend: its keys take effect, and Update compares its version with the app's. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    /**
     * Only checked as the data of the started intent.
     */
    private static final String APK = "http://127.0.0.1:9/app.apk";

    @Rule
    public final ServedBackend backend = new ServedBackend();
    /**
     * Resolved once per test instance, shared by the awaits and assertions.
     */
    private final KeyValueStore store = AppGlobals.resolve(KeyValueStore.class);

    @Before
    public void allowNotifications() {
        // Notifications allowed, so the first-run setup asks nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("android.software.webview", true);
    }

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Peeks without removing, so repeated calls see the same intent.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    @Test
    public void servedKeysTakeEffect() throws Exception {
        backend.appConfig("{\"APP_ENDPOINT_COUNT_ENABLED\":false}");
        launch();
        // The default is true, so the wait ends only once the served false has been stored.
        ServedBackend.await(() -> !store.getBoolean("APP_ENDPOINT_COUNT_ENABLED", true));
        MainActivity again = launch();
        assertEquals(View.GONE, again.findViewById(R.id.endpointCountCard).getVisibility());
        // The app's own version, against which the served APP_CURRENT_VERSION is compared.
        assertEquals("4.5.0", PageCalls.js(again.findViewById(R.id.supportWebView), "DtAppVersion", "execute"));

        backend.appConfig("{\"APP_LAYOUT_WEBVIEW_ENABLED\":true,\"APP_WEB_VIEW\":\"http://127.0.0.1:9/page.html\"}");
        // Update fetches the newly served app config again.
        again.findViewById(R.id.updateActionButton).performClick();
        // The keys are stored one by one off the main thread: the page's, after the layout's, is awaited too.
        ServedBackend.await(() -> store.getBoolean("APP_LAYOUT_WEBVIEW_ENABLED", false)
                && "http://127.0.0.1:9/page.html".equals(store.getString("APP_WEB_VIEW", "")));
        // A new launch reads the stored layout; in the WebView layout the page is the content
        // view's first child.
        View content = ((ViewGroup) launch().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://127.0.0.1:9/page.html", shadowOf((WebView) content).getLastLoadedUrl());
    }

    @Test
    public void updateFindsAVersionPublishedWhileTheAppRuns() throws Exception {
        backend.appConfig("{\"APP_CURRENT_VERSION\":\"4.5.0\",\"APP_DOWNLOAD_URL\":\"" + APK + "\"}");
        MainActivity activity = launch();
        // The start's own search already compares "4.5.0" with "4.5.0" and toasts. The reset below
        // makes the next wait see a fresh toast from the Update click.
        ServedBackend.await(() -> "O aplicativo esta atualizado".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        activity.findViewById(R.id.updateActionButton).performClick();
        ServedBackend.await(() -> "O aplicativo esta atualizado".equals(ShadowToast.getTextOfLatestToast()));
        // An equal version starts no activity.
        assertNull(nextStarted());

        // "4.6.0" is newer than the app's "4.5.0", so Update starts the download intent.
        backend.appConfig("{\"APP_CURRENT_VERSION\":\"4.6.0\",\"APP_DOWNLOAD_URL\":\"" + APK + "\"}");
        activity.findViewById(R.id.updateActionButton).performClick();
        ServedBackend.await(() -> nextStarted() != null);
        assertEquals(APK, nextStarted().getDataString());
        // The start's search ran a moment ago: a second start does not search again.
        assertFalse((Boolean) new ScreenActionDispatcher(MainActivity.getNavigator(launch()), 20).invoke());
    }
}

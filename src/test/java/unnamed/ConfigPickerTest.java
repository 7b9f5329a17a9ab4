/*
 * Tests config fetching, listing and picking against the config document served by the backend
 * rule. A launch starts MainActivity and waits until the store holds the served version. Tests
 * then read the main screen, the support WebView's page calls and the ConfigDialogFragment opened
 * under the tag configs. The picker's RecyclerView is measured and laid out by hand so its child
 * rows exist to read. A short height leaves rows off screen for the scroll test, and a tall one
 * lays out every row.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.matrix.pro.R;
import com.quatanix.presentation.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.json.JSONArray;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The configs: fetched from the config server at the start, listed and picked in ConfigDialogFragment, shown and kept. */
@RunWith(RobolectricTestRunner.class)
public class ConfigPickerTest {
    /**
     * The same icon data is served bare in one item and behind a data:image/png;base64, prefix in
     * another, so both forms must be decoded.
     */
    private static final String ICON = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=";

    /**
     * Version 5 with two categories ordered by sorter. Europe holds Paris SSH (with icon) and
     * Berlin Xray; Asia holds Tokyo DNS (data: URI icon) and Broken, which has no mode.
     */
    private static final String DOCUMENT = "{\"version\":5,\"categories\":["
            + "{\"id\":1,\"name\":\"Europe\",\"color\":\"#FF0000\",\"sorter\":1,\"items\":["
            + "{\"id\":11,\"name\":\"Paris SSH\",\"mode\":\"SSH_DIRECT\",\"sorter\":1,\"icon\":\"" + ICON + "\"},"
            + "{\"id\":12,\"name\":\"Berlin Xray\",\"description\":\"fast\",\"mode\":\"V2RAY\",\"sorter\":2}]},"
            + "{\"id\":2,\"name\":\"Asia\",\"sorter\":2,\"items\":["
            + "{\"id\":21,\"name\":\"Tokyo DNS\",\"mode\":\"DNSTT\",\"sorter\":1,\"icon\":\"data:image/png;base64," + ICON + "\"},"
            + "{\"id\":22,\"name\":\"Broken\",\"sorter\":2}]}]}";

    @Rule
    public final ServedBackend backend = new ServedBackend();
    private KeyValueStore store;

    /** The data file for the run: two categories, three valid configs (two with icons) and one without a mode. */
    @Before
    public void serve() throws Exception {
        // Served before any activity starts, so the first-run fetch finds it.
        backend.configs(DOCUMENT);
        store = AppGlobals.resolve(KeyValueStore.class);
        // Notifications allowed, so the first-run setup asks nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
    }

    /**
     * Starts the app, whose first-run setup runs the update search, and waits, bounded, for its
     * config step to store the served configs.
     */
    private MainActivity launch() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Bounded wait until config_version:v2 reads 5, the document's version.
        ServedBackend.await(() -> store.getInt("config_version:v2", 0) == 5);
        return activity;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Without opening the picker, the served configs reach the screen and the page at the start, and a newer version at the next search. */
    @Test
    public void configsFetchedAtTheStartReachTheScreenAndThePage() throws Exception {
        MainActivity activity = launch();
        WebView page = activity.findViewById(R.id.supportWebView);
        // 3 counts only the items that have a mode; Broken is left out.
        ServedBackend.await(() -> text(activity, R.id.endpointCountText).equals("3"));
        // DtGetConfigs returns a JSON array as a string. Index 1 is Berlin Xray, after Paris SSH
        // in sorter order.
        JSONArray configs = new JSONArray((String) PageCalls.js(page, "DtGetConfigs", "execute"));
        assertEquals(3, configs.length());
        assertEquals("Berlin Xray", configs.getJSONObject(1).getString("name"));
        // DtEndpointCount returns a number, while DtGetLocalConfigVersion returns the version as a
        // string.
        assertEquals(3, PageCalls.js(page, "DtEndpointCount", "execute"));
        assertEquals("5", PageCalls.js(page, "DtGetLocalConfigVersion", "execute"));
        // Picking id 12 through the page updates the name on screen and stores 12 under
        // current_config_id:v2.
        PageCalls.js(page, "DtSetConfig", "execute", 12);
        assertEquals("Berlin Xray", text(activity, R.id.selectedConfigNameText));
        assertEquals(12, store.getInt("current_config_id:v2", 0));

        // The next document is version 6. It renames Berlin Xray and appends Rome as id 13 by
        // rewriting the end of Europe's item list.
        backend.configs(DOCUMENT.replace("\"version\":5", "\"version\":6").replace("Berlin Xray", "Berlin Xray 2")
                .replace("\"sorter\":2}]},", "\"sorter\":2},{\"id\":13,\"name\":\"Rome\",\"mode\":\"V2RAY\",\"sorter\":3}]},"));
        // The update button runs a new fetch. 4 endpoints shows the new document was taken, and
        // the picked id 12 now shows its new name.
        activity.findViewById(R.id.updateActionButton).performClick();
        ServedBackend.await(() -> text(activity, R.id.endpointCountText).equals("4"));
        assertEquals("6", PageCalls.js(page, "DtGetLocalConfigVersion", "execute"));
        assertEquals("Berlin Xray 2", text(activity, R.id.selectedConfigNameText));
    }

    /** The picker's rows show the configs' icons, Base64 and data: URI alike. */
    @Test
    public void pickerRowsShowTheirIcons() throws Exception {
        RecyclerView list = openPicker(launch());
        // 4000 pixels tall so every row is laid out: child 0 is the Europe header, then Paris,
        // Berlin, the Asia header and Tokyo.
        layOut(list, 4000);
        ImageView paris = list.getChildAt(1).findViewById(R.id.configIconImage);
        ImageView tokyo = list.getChildAt(4).findViewById(R.id.configIconImage);
        // The check waits for both drawables, allowing icons to arrive after the layout.
        ServedBackend.await(() -> paris.getDrawable() != null && tokyo.getDrawable() != null);
        // Berlin has no icon, so its image stays empty.
        assertNull(((ImageView) list.getChildAt(2).findViewById(R.id.configIconImage)).getDrawable());
    }

    private static void layOut(RecyclerView list, int height) {
        // Exact 1000-pixel width and the given height; the list creates only the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, height);
    }

    private static List<String> texts(RecyclerView list) {
        layOut(list, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.configNameText);
            // Item rows have a config name view, and category header rows fall back to their
            // category name.
            texts.add(name != null ? name.getText().toString() : ((TextView) row.findViewById(R.id.categoryNameText)).getText().toString());
        }
        return texts;
    }

    @Test
    public void pickedConfigIsShownAndKeptAcrossARestart() throws Exception {
        MainActivity activity = launch();
        activity.findViewById(R.id.selectedConfigContainer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("configs");
        assertNotNull(picker);
        RecyclerView list = picker.requireDialog().findViewById(R.id.recyclerCategory);
        // The config without a mode fails ConfigValidator and is not listed.
        assertEquals(List.of("Europe", "Paris SSH", "Berlin Xray", "Asia", "Tokyo DNS"), texts(list));

        // Child 1 is Paris SSH. Clicking it must close the picker and show the config on the main
        // screen.
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("configs"));
        assertEquals("Paris SSH", ((TextView) activity.findViewById(R.id.selectedConfigNameText)).getText().toString());
        assertEquals("SSH_DIRECT", ((TextView) activity.findViewById(R.id.selectedConfigModeText)).getText().toString());
        // The served Base64 icon must end up as a bitmap drawable.
        assertTrue(((ImageView) activity.findViewById(R.id.selectedConfigIcon)).getDrawable() instanceof BitmapDrawable);
        assertEquals("3", ((TextView) activity.findViewById(R.id.endpointCountText)).getText().toString());

        // A second activity must read the stored choice back.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Paris SSH", ((TextView) again.findViewById(R.id.selectedConfigNameText)).getText().toString());
        assertEquals(11, AppGlobals.resolve(ConfigRepository.class).c().getId());
        again.findViewById(R.id.selectedConfigContainer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView reopened = ((DialogFragment) again.getSupportFragmentManager().findFragmentByTag("configs")).requireDialog().findViewById(R.id.recyclerCategory);
        // Called for its layout, so the reopened list has rows to inspect.
        texts(reopened);
        // Only the picked row, Paris, shows the selection mark; Berlin's is GONE.
        assertEquals(View.VISIBLE, reopened.getChildAt(1).findViewById(R.id.configSelectionIcon).getVisibility());
        assertEquals(View.GONE, reopened.getChildAt(2).findViewById(R.id.configSelectionIcon).getVisibility());
    }

    private static RecyclerView openPicker(MainActivity activity) {
        activity.findViewById(R.id.selectedConfigContainer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("configs")).requireDialog().findViewById(R.id.recyclerCategory);
        layOut(list, 150);
        return list;
    }

    @Test
    public void closeButtonClosesThePickerWhichKeepsItsScrollPosition() throws Exception {
        MainActivity activity = launch();
        RecyclerView list = openPicker(activity);
        // Scrolls 120 pixels inside the 150-pixel list, so the first visible row moves past 0.
        list.scrollBy(0, 120);
        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        assertTrue(first > 0);
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("configs")).requireDialog()
                .findViewById(R.id.btnCloseConfig).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("configs"));
        // The picker was closed without a pick, so c() still returns null.
        assertNull(AppGlobals.resolve(ConfigRepository.class).c());

        RecyclerView reopened = openPicker(activity);
        // A newly opened picker starts at the same first visible row as the closed one.
        assertEquals(first, ((LinearLayoutManager) reopened.getLayoutManager()).findFirstVisibleItemPosition());
    }
}

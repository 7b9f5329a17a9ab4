/*
 * Checks the location permission flow that MainActivity's start runs when
 * APP_CONFIG_LOCATION_PERMISSION is on. Before each test the store is reset to nothing sent and
 * nothing refused. backend() runs a CheckUserServer and points LocationReporter at it, start()
 * builds the activity and returns the "location" fragment, and awaitReport() polls the server for
 * the single report. The tests then drive the dialog buttons, the permission result and config
 * changes, and check what the store and server hold.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import backend.CheckUserServer;

import com.quatanix.presentation.ui.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The location permission dialog and report, from the app's start with APP_CONFIG_LOCATION_PERMISSION
 * on: the dialog's texts, the permission it asks, the report the backend gets; and the rules that
 * keep it quiet (the minimum interval, a recorded refusal).
 */
@RunWith(RobolectricTestRunner.class)
public class LocationPermissionTest {
    /**
     * The permission the dialog leads to requesting.
     */
    private static final String PERMISSION = "android.permission.ACCESS_FINE_LOCATION";
    /**
     * Store key for the time of the last report, in milliseconds; it is compared against
     * LocationReporter.MIN_INTERVAL.
     */
    private static final String LAST_SENT = "LAST_SENT_LOCATION_TO_SERVER";

    private MainActivity activity;

    /** The app's container (and so its store) lives for the whole process: each test starts with nothing sent or refused. */
    @Before
    public void nothingSentOrRefused() {
        // A LAST_SENT of 0 puts the last report far in the past, so the interval has passed and
        // the dialog is due at start.
        KeyValueStore store = AppGlobals.resolve(KeyValueStore.class);
        store.putLong(LAST_SENT, 0L);
        store.putBoolean("PERMISSION_LOCATION_DENIED", false);
    }

    private static CheckUserServer backend(KeyValueStore store) throws Exception {
        // The server's user data starts as an empty JSON object in a temp file that is deleted at
        // exit.
        File data = File.createTempFile("users", ".json");
        data.deleteOnExit();
        Files.write(data.toPath(), "{}".getBytes(StandardCharsets.UTF_8));
        CheckUserServer server = new CheckUserServer(data);
        // Reports go to the server's URL plus "location", which is where server.locations()
        // collects them.
        store.putString(LocationReporter.URL_KEY, server.url() + "location");
        return server;
    }

    private LocationFragment start(KeyValueStore store) {
        // Set before the activity is built, so its start sees the flag on.
        store.putBoolean("APP_CONFIG_LOCATION_PERMISSION", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper runs posted work such as adding the fragment before the lookup by
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (LocationFragment) activity.getSupportFragmentManager().findFragmentByTag("location");
    }

    /** The device's fix, as its GPS last knew it. */
    private static void knowLocation() {
        // The fix is stamped with the current time, and its values are the ones the report is
        // expected to carry.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-23.5505);
        fix.setLongitude(-46.6333);
        fix.setAccuracy(12f);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // The provider is enabled and given a last known location, so a lookup on GPS finds this
        // fix.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    private static JSONObject awaitReport(CheckUserServer server) throws Exception {
        // Polls up to 250 times at 20 ms, about 5 seconds, idling the main looper each round so
        // callbacks posted to it can run.
        for (int i = 0; i < 250 && server.locations().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one report is expected; a second send would fail here.
        assertEquals(1, server.locations().size());
        return server.locations().get(0);
    }

    @Test
    public void theDialogAsksThePermissionAndTheLocationIsReported() throws Exception {
        KeyValueStore store = AppGlobals.resolve(KeyValueStore.class);
        try (CheckUserServer server = backend(store)) {
            LocationFragment fragment = start(store);
            ConfirmDialog dialog = fragment.permissionDialog;
            assertTrue(dialog.isShowing());
            assertEquals("Permissao de Localizacao", dialog.binding.title.getText().toString());
            assertTrue(dialog.binding.message.getText().toString().startsWith("Ola! Precisamos acessar sua localizacao"));
            assertEquals("Sim", dialog.binding.positiveButton.getText().toString());
            assertEquals("Nao", dialog.binding.negativeButton.getText().toString());
            assertEquals(View.VISIBLE, dialog.binding.negativeButton.getVisibility());

            // "Yes" closes the dialog and requests the permission.
            dialog.binding.positiveButton.performClick();
            assertFalse(dialog.isShowing());
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            assertArrayEquals(new String[] {PERMISSION}, request.requestedPermissions);

            // The user allows it.
            knowLocation();
            // Robolectric does not answer permission requests itself, so the grant is recorded and
            // the result is delivered by hand with the request's own code.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSION);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
            JSONObject report = awaitReport(server);
            assertEquals(-23.5505, report.getDouble("latitude"), 1e-9);
            assertEquals(-46.6333, report.getDouble("longitude"), 1e-9);
            assertEquals(12.0, report.getDouble("accuracy"), 1e-6);
        }
    }

    @Test
    public void nothingWithinTheIntervalNorAfterARefusalThenAGrantedPermissionReportsAtOnce() throws Exception {
        KeyValueStore store = AppGlobals.resolve(KeyValueStore.class);
        try (CheckUserServer server = backend(store)) {
            // A report a minute ago: the interval (a day) has not passed.
            long recent = System.currentTimeMillis() - 60_000L;
            store.putLong(LAST_SENT, recent);
            LocationFragment fragment = start(store);
            // The last report is only a minute old, so no dialog appears and LAST_SENT stays
            // unchanged.
            assertFalse(fragment.permissionDialog.isShowing());
            assertEquals(recent, store.getLong(LAST_SENT, 0L));

            // The interval has passed, but the user refused once.
            long old = System.currentTimeMillis() - LocationReporter.MIN_INTERVAL - 60_000L;
            store.putLong(LAST_SENT, old);
            store.putBoolean("PERMISSION_LOCATION_DENIED", true);
            AppConfigManager appConfig = MainActivity.getNavigator(activity).getComponents().appConfig;
            // Setting a new config object makes the fragment check again, and the idle lets that
            // check run.
            appConfig.current.set(new JSONObject());
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(fragment.permissionDialog.isShowing());
            assertEquals(old, store.getLong(LAST_SENT, 0L));

            // No refusal, and the permission is held already: the location goes without a dialog.
            store.putBoolean("PERMISSION_LOCATION_DENIED", false);
            knowLocation();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSION);
            appConfig.current.set(new JSONObject());
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(fragment.permissionDialog.isShowing());
            assertEquals(-23.5505, awaitReport(server).getDouble("latitude"), 1e-9);
            // A sent report moves LAST_SENT forward to the time of sending.
            assertTrue(store.getLong(LAST_SENT, 0L) > old);
        }
    }

    @Test
    public void noRecordsTheRefusalAndAsksNothing() {
        KeyValueStore store = AppGlobals.resolve(KeyValueStore.class);
        LocationFragment fragment = start(store);
        assertTrue(fragment.permissionDialog.isShowing());
        // "No" closes the dialog and records the refusal, without ever requesting the permission.
        fragment.permissionDialog.binding.negativeButton.performClick();
        assertFalse(fragment.permissionDialog.isShowing());
        assertTrue(store.getBoolean("PERMISSION_LOCATION_DENIED", false));
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }
}

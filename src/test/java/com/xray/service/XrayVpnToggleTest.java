/*
 * Drives the Xray VPN end to end under Robolectric. A config is stored and chosen, then the main
 * screen's toggle or the Quick Settings tile asks for a start. The helpers play the system's part:
 * they grant consent, create the started XrayVpnService and destroy it on stop. ShadowVpnBuilder
 * replaces VpnService.Builder.establish, so no real tunnel is built, and records what the builder
 * held in static fields the tests read. Every start and stop ends in waitFor, which polls
 * XrayCoreManager's shared state, because the core connects on its own thread.
 */
package com.xray.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.VpnService;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.service.quicksettings.Tile;
import android.widget.TextView;

import com.matrix.pro.R;
import com.quatanix.framework.quicksettings.QSTileService;
import com.quatanix.presentation.ui.MainActivity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppGlobals;
import unnamed.ConfigRepository;
import unnamed.ConnectionState;
import unnamed.KeyValueStore;
import unnamed.ServedBackend;
import unnamed.XrayCoreManager;

/** The VPN toggle and the Quick Settings tile start and stop the Xray VPN with the selected config. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = XrayVpnToggleTest.ShadowVpnBuilder.class)
public class XrayVpnToggleTest {
    /**
     * The UUID put in the store as the user's. The toggle test expects it in the generated core
     * config, at the spot where the stored document has an empty id.
     */
    private static final String UUID = "0f8a3c2e-5b6d-4e7f-8a9b-0c1d2e3f4a5b";

    /**
     * The system's answer to establish once the user has consented: the tunnel's descriptor. It
     * keeps what the last interface was built with (session, addresses, routes) and whether it is open.
     */
    @Implements(VpnService.Builder.class)
    public static class ShadowVpnBuilder {
        /**
         * Written by establish on whatever thread builds the tunnel and read by the test thread,
         * hence volatile. A test sets it to null to detect the next establish.
         */
        public static volatile String established;
        /**
         * True from the moment a descriptor is handed out until its close is called, so a test can
         * tell whether the tunnel is still held.
         */
        public static volatile boolean open;
        /**
         * Robolectric injects the Builder instance being shadowed, so its private fields can be
         * read.
         */
        @RealObject
        private VpnService.Builder builder;

        @Implementation
        protected ParcelFileDescriptor establish() throws IOException {
            // Reads the Builder's private mConfig.session, mAddresses and mRoutes by reflection
            // and joins them with spaces, in that order. assertConnectedAsVpn relies on this form.
            established = ReflectionHelpers.getField(ReflectionHelpers.getField(builder, "mConfig"), "session") + " "
                    + ReflectionHelpers.getField(builder, "mAddresses") + " " + ReflectionHelpers.getField(builder, "mRoutes");
            open = true;
            // A temp file gives a real, openable descriptor to wrap; it is deleted when the JVM
            // exits.
            File tun = File.createTempFile("tun", null);
            tun.deleteOnExit();
            // Closing a descriptor needs java.io opened to Robolectric on this JVM; the temp file's stays open.
            return new ParcelFileDescriptor(ParcelFileDescriptor.open(tun, ParcelFileDescriptor.MODE_READ_WRITE)) {
                @Override
                public void close() {
                    // Only the flag changes, so a stopped service's tunnel shows as closed through
                    // open turning false.
                    open = false;
                }
            };
        }
    }

    @Test
    public void toggleStartsAndStopsTheXrayVpn() throws Exception {
        selectTestConfig();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView status = activity.findViewById(R.id.vpnStatusText);

        // The first click asks to connect. The app must ask for VPN consent before any service is
        // started, and grantVpnConsent answers that.
        activity.findViewById(R.id.vpnToggleButton).performClick();
        grantVpnConsent(activity);
        ServiceController<XrayVpnService> service = runStartedService();
        // The status card shows each state in the words of the tile (the state's label).
        assertEquals("Conectado", ConnectionState.Connected.labelKey().text);
        assertEquals(ConnectionState.Connected.labelKey().text, status.getText().toString());
        assertEquals("Desconectar", ((TextView) activity.findViewById(R.id.vpnToggleButton)).getText().toString());
        // The core config handed to the controller must carry the stored UUID in
        // outbounds[0].settings.vnext[0].users[0].id, where the stored document has an empty id.
        JSONObject core = new JSONObject(XrayCoreManager.coreController.getConfigContent());
        assertEquals(UUID, core.getJSONArray("outbounds").getJSONObject(0).getJSONObject("settings")
                .getJSONArray("vnext").getJSONObject(0).getJSONArray("users").getJSONObject(0).getString("id"));
        // The running service must post a notification under id 1661 on the quatanix_vpn_service
        // channel. After the stop, the same id must be gone.
        Notification notification = shadowOf(notifications()).getNotification(1661);
        assertEquals("quatanix_vpn_service", notification.getChannelId());

        // A second click on the same button, now reading Desconectar, asks to stop. stopService
        // then destroys the service as the system would.
        activity.findViewById(R.id.vpnToggleButton).performClick();
        stopService(service);
        assertEquals(ConnectionState.Disconnected.labelKey().text, status.getText().toString());
        assertNull(shadowOf(notifications()).getNotification(1661));
    }

    @Test
    public void tileStartsAndStopsTheVpnAndShowsProfileAndState() throws Exception {
        selectTestConfig();
        QSTileService tile = Robolectric.buildService(QSTileService.class).create().get();
        tile.onStartListening();
        // Drains the main looper so any work posted by onStartListening has run before the tile
        // state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());

        // No consent step is played on the tile path; the started service is run right away.
        tile.onClick();
        ServiceController<XrayVpnService> service = runStartedService();
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());
        // The label is the selected config's name from the stored document, and the subtitle
        // carries the state label.
        assertEquals("Test Xray", tile.getQsTile().getLabel().toString());
        assertEquals(ConnectionState.Connected.labelKey().text, tile.getQsTile().getSubtitle().toString());

        tile.onClick();
        stopService(service);
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());
        assertEquals(ConnectionState.Disconnected.labelKey().text, tile.getQsTile().getSubtitle().toString());
    }

    @Test
    public void aNewDefaultNetworkRestartsTheConnectedCore() throws Exception {
        selectTestConfig();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.vpnToggleButton).performClick();
        grantVpnConsent(activity);
        ServiceController<XrayVpnService> service = runStartedService();
        // Cleared so the await below can pass only after a fresh establish.
        ShadowVpnBuilder.established = null;
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Every registered network callback hears two new networks in a row. The test then
        // requires a new tunnel to be established and the core to be running.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(101));
            callback.onAvailable(ShadowNetwork.newInstance(102));
        }
        // The core stops, and starts again with a new tunnel once its loop is released.
        ServedBackend.await(() -> ShadowVpnBuilder.established != null && XrayCoreManager.coreController.getIsRunning());
        // Also waits for the connect thread to finish, so the stop below starts from a settled
        // connected state.
        waitFor(ConnectionState.Connected);

        activity.findViewById(R.id.vpnToggleButton).performClick();
        stopService(service);
    }

    @Test
    public void startWithoutSelectedConfigFailsWithItsMessage() {
        // No config is selected in this test, so connecting must fail after consent with the
        // message below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.vpnToggleButton).performClick();
        grantVpnConsent(activity);
        assertEquals("Nenhuma configuracao selecionada", ShadowToast.getTextOfLatestToast());
        // The failure is recorded as a non-fatal crash report.
        java.util.List<Throwable> crashes = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recorded;
        // The last entry in the list is the one checked.
        assertEquals("Nenhuma configuracao selecionada", crashes.get(crashes.size() - 1).getMessage());
        assertEquals(ConnectionState.Disconnected.labelKey().text,
                ((TextView) activity.findViewById(R.id.vpnStatusText)).getText().toString());

        // The tile path must fail the same way: the same toast and no service start request.
        QSTileService tile = Robolectric.buildService(QSTileService.class).create().get();
        // Reset so the toast read below can only be the tile's, not the one left by the toggle.
        ShadowToast.reset();
        tile.onClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Nenhuma configuracao selecionada", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    /** Stores one Xray config in the app's config store, selects it and types the user's UUID; notifications are allowed. */
    private static void selectTestConfig() {
        // Lets the service's notification be posted, so the toggle test can find it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // One category holding config id 7 in XRAY mode, with a vless outbound to localhost:443
        // whose user id is empty.
        String document = "{\"version\":1,\"categories\":[{\"id\":1,\"name\":\"Test\",\"sorter\":0,\"items\":[{\"id\":7,"
                + "\"name\":\"Test Xray\",\"mode\":\"XRAY\",\"sorter\":0,\"outbounds\":[{\"protocol\":\"vless\","
                + "\"settings\":{\"vnext\":[{\"address\":\"localhost\",\"port\":443,\"users\":[{\"id\":\"\"}]}]}}]}]}]}";
        KeyValueStore store = AppGlobals.resolve(KeyValueStore.class);
        store.putBoolean("APP_PING_SERVICE_ENABLED", false); // no ping to the code's outside URL
        // Stored as UTF-8 bytes under the versioned key config_data:v2.
        store.putBytes("config_data:v2", document.getBytes(StandardCharsets.UTF_8));
        store.putString("UUID", UUID);
        // 7 is the item id in the document above.
        AppGlobals.resolve(ConfigRepository.class).d(7);
    }

    /** The user allows the app's VPN in the system's consent dialog that the toggle opened. */
    public static void grantVpnConsent(MainActivity activity) {
        // Drains the looper so the toggle's posted work has asked for consent before the request
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult consent = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no VPN consent asked", consent);
        // With a null prepare result, VpnService.prepare reports consent as already given when the
        // app checks again.
        ShadowVpnService.setPrepareResult(null);
        // Delivers RESULT_OK for the consent intent to the activity, as if the user had accepted.
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the VPN service that the app asked to start, as the system would, until the core is connected. */
    public static ServiceController<XrayVpnService> runStartedService() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // The next start request recorded by the shadow application must exist and be for
        // XrayVpnService.
        Intent started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("no service started", started);
        assertEquals(XrayVpnService.class.getName(), started.getComponent().getClassName());
        // Creates the service with the recorded intent, flags 0 and start id 1, then blocks until
        // the core reports Connected.
        ServiceController<XrayVpnService> service = Robolectric.buildService(XrayVpnService.class, started).create().startCommand(0, 1);
        waitFor(ConnectionState.Connected);
        return service;
    }

    /** Stops the service that the app asked to stop, as the system would, until the core is down. */
    public static void stopService(ServiceController<XrayVpnService> service) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // The app must have asked to stop XrayVpnService before the service is destroyed here.
        Intent stopped = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(XrayVpnService.class.getName(), stopped.getComponent().getClassName());
        // Destroying plays the system's side. The core must then reach Disconnected and report not
        // running.
        service.destroy();
        waitFor(ConnectionState.Disconnected);
        assertTrue(!XrayCoreManager.coreController.getIsRunning());
    }

    /** Waits until the core is in state and the connect thread, which publishes the state after setting it, is done. */
    public static void waitFor(ConnectionState state) throws InterruptedException {
        // A 10-second bound. On timeout the loop ends and the assert below fails, naming the state
        // that was reached.
        long deadline = System.currentTimeMillis() + 10_000;
        // Keeps looping while the state differs, while the running flag disagrees with the state
        // (it must be true only for Connected), or while a connect thread is still set. For
        // Disconnected, for example, it needs that state, getIsRunning false and connectThread
        // null.
        while ((XrayCoreManager.stateHolder.currentState() != state || XrayCoreManager.coreController.getIsRunning() != (state == ConnectionState.Connected)
                || XrayCoreManager.stateHolder.connectThread.get() != null) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals(state, XrayCoreManager.stateHolder.currentState());
        // Drains the main looper so UI updates posted for the new state are applied before callers
        // read views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The VPN interface of the config is established (its addresses, every route) and open, and the tile shows the config connected. */
    public static void assertConnectedAsVpn(String config) throws InterruptedException {
        String established = ShadowVpnBuilder.established;
        assertTrue(established, established.startsWith(config + " ") && established.contains("10.10.14.1/30")
                && established.contains("0.0.0.0/0") && established.contains(" 0:0:0:0:0:0:0:0/0"));
        assertTrue(ShadowVpnBuilder.open);
        // A new tile is built and started listening, and the wait lasts until it reads active, so
        // the label check sees the connected config.
        QSTileService tile = Robolectric.buildService(QSTileService.class).create().get();
        tile.onStartListening();
        ServedBackend.await(() -> tile.getQsTile().getState() == Tile.STATE_ACTIVE);
        assertEquals(config, tile.getQsTile().getLabel().toString());
    }

    private static NotificationManager notifications() {
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }
}

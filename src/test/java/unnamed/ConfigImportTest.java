/*
 * Drives the config import screen through the real main activity. @Before stores and chooses one
 * Xray config, starts MainActivity and opens the menu. It then takes the menu's neutral button to
 * reach the ConfigImportFragment tagged import, and @After tears the activity down. Each test
 * clicks a button in the fragment's view and drains the main looper. It then checks what the app
 * asked the system for, through the shadow application and activity, or the app-wide
 * ConnectionController state. The hotspot test also reads status through the support WebView's
 * page calls, so page and button are seen to agree.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.core.hotspot.service.HotSpotService;
import com.matrix.pro.R;
import com.quatanix.presentation.ui.MainActivity;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowVpnService;

/**
 * The config import screen's buttons, on the screen opened from the main screen's menu: add route,
 * the hotspot switch, airplane mode off or reconnect, connect, disconnect and retry.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigImportTest {
    /**
     * Kept so tests can pause, resume and recreate the activity; activity and screen must be
     * looked up again after a recreate.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ConfigImportFragment screen;

    /** One Xray config selected, no ping to the code's outside URL; the app started and the screen opened. */
    @Before
    public void open() {
        // The same one-category document as the VPN toggle test, holding Xray config id 7.
        String document = "{\"version\":1,\"categories\":[{\"id\":1,\"name\":\"Test\",\"sorter\":0,\"items\":[{\"id\":7,"
                + "\"name\":\"Test Xray\",\"mode\":\"XRAY\",\"sorter\":0,\"outbounds\":[{\"protocol\":\"vless\","
                + "\"settings\":{\"vnext\":[{\"address\":\"localhost\",\"port\":443,\"users\":[{\"id\":\"\"}]}]}}]}]}]}";
        KeyValueStore store = AppGlobals.resolve(KeyValueStore.class);
        store.putBoolean("APP_PING_SERVICE_ENABLED", false);
        store.putBytes("config_data:v2", document.getBytes(StandardCharsets.UTF_8));
        AppGlobals.resolve(ConfigRepository.class).d(7);
        // Notifications allowed, so the first-run setup starts the voice interaction side.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        activity.findViewById(R.id.menuActionButton).performClick();
        idle();
        // The menu is a DialogFragment tagged menu, and its neutral button opens the import
        // screen.
        DialogFragment menu = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("menu");
        ((AlertDialog) menu.getDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        screen = (ConfigImportFragment) activity.getSupportFragmentManager().findFragmentByTag("import");
        assertNotNull("import screen not opened", screen);
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    @Test
    public void addRouteOpensTheConfigPicker() {
        click(R.id.addRouteButton);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("configs"));
    }

    /** The hotspot started from the page; after the screens are built again, they show the service's state and port. */
    @Test
    public void hotspotStatusComesFromTheServiceAfterTheScreenIsBuiltAgain() throws Exception {
        // Opening and closing a ServerSocket on port 0 yields a port that was free a moment
        // before, for the hotspot to use.
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // Starts the hotspot through the page bridge with that port. The app only records a start
        // request, which the next line turns into a running service.
        PageCalls.js(activity.findViewById(R.id.supportWebView), "DtStartHotSpotService", "execute", port);
        ServiceController<HotSpotService> service = Robolectric.buildService(HotSpotService.class, app().getNextStartedService())
                .create().startCommand(0, 1);
        // Three recreations check that state survives repeated rebuilds and that destroyed screens
        // drop their receivers.
        for (int i = 0; i < 3; i++) {
            controller.recreate();
        }
        // The controller now holds a new activity instance, so the fields are read again.
        activity = controller.get();
        idle();
        screen = (ConfigImportFragment) activity.getSupportFragmentManager().findFragmentByTag("import");
        WebView page = activity.findViewById(R.id.supportWebView);
        // The status comes from the service through the page: running, with the chosen port.
        assertEquals("{\"running\":true,\"port\":" + port + "}", PageCalls.js(page, "DtGetStatusHotSpotService", "execute"));
        assertEquals(activity.getString(R.string.import_hotspot_stop), button(R.id.hotspotToggleButton));
        // The main screen's receiver and the import screen's: the earlier screens released theirs.
        long receivers = app().getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.intentFilter.hasAction("com.core.hotspot.STATE_CHANGED")).count();
        assertEquals(2, receivers);

        // The toggle now asks to stop. That request reaches the same service as a new start
        // command with start id 2.
        click(R.id.hotspotToggleButton);
        service.withIntent(app().getNextStartedService()).startCommand(0, 2);
        idle();
        // Once stopped, the status reports not running and port 8578 instead of the chosen one.
        assertEquals("{\"running\":false,\"port\":8578}", PageCalls.js(page, "DtGetStatusHotSpotService", "execute"));
        assertEquals(activity.getString(R.string.import_hotspot_start), button(R.id.hotspotToggleButton));
    }

    @Test
    public void deactivateOpensAirplaneSettingsWhileOnAndReconnectsOtherwise() {
        // Airplane mode on, then a pause and resume so the screen sees the new setting.
        Settings.Global.putInt(activity.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        controller.pause().resume();
        idle();
        assertEquals(activity.getString(R.string.import_deactivate), button(R.id.deactivateButton));
        click(R.id.deactivateButton);
        // The click opens the system's airplane mode settings, recorded as the next started
        // activity.
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, app().getNextStartedActivity().getAction());

        // Back from the settings with airplane mode off: the button reconnects the VPN.
        Settings.Global.putInt(activity.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
        controller.pause().resume();
        idle();
        assertEquals(activity.getString(R.string.import_reconnect), button(R.id.deactivateButton));
        click(R.id.deactivateButton);
        // Reconnecting starts the consent flow and puts the controller in CONNECTING before any
        // consent is given.
        assertNotNull("no VPN consent asked", shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(ConnectionController.CONNECTING, connection().stateFlow.getValue());
    }

    @Test
    public void connectDisconnectAndRetryDriveTheVpn() {
        click(R.id.connectButton);
        ShadowActivity.IntentForResult consent = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no VPN consent asked", consent);
        // prepare now reports consent as given, so the RESULT_OK below leads to a service start.
        ShadowVpnService.setPrepareResult(null);
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals("com.xray.service.XrayVpnService", app().getNextStartedService().getComponent().getClassName());

        // Disconnect asks to stop XrayVpnService and sets DISCONNECTED right away, without waiting
        // for the service.
        click(R.id.disconnectButton);
        assertEquals("com.xray.service.XrayVpnService", app().getNextStoppedService().getComponent().getClassName());
        assertEquals(ConnectionController.DISCONNECTED, connection().stateFlow.getValue());

        // Retry asks to start the service again; no consent result is delivered here.
        click(R.id.retryButton);
        assertEquals("com.xray.service.XrayVpnService", app().getNextStartedService().getComponent().getClassName());
        assertEquals(ConnectionController.CONNECTING, connection().stateFlow.getValue());
    }

    /**
     * Looks the view up in the fragment's own view, then drains the looper so the click's posted
     * work is done.
     */
    private void click(int id) {
        screen.requireView().findViewById(id).performClick();
        idle();
    }

    private String button(int id) {
        return ((Button) screen.requireView().findViewById(id)).getText().toString();
    }

    /**
     * The connection controller held by the app-wide AppComponent, the same one the screen drives.
     */
    private static ConnectionController connection() {
        return AppGlobals.resolve(AppComponent.class).connection;
    }

    private static ShadowApplication app() {
        return shadowOf((Application) RuntimeEnvironment.getApplication());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

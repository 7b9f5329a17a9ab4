/*
 * Drives the main screen's JavaScript bridge by calling named interface methods on the page's
 * WebView through PageCalls.js, then checking the values returned and the effects left behind.
 * Each test first seeds the state it needs: the KeyValueStore, system settings or Robolectric
 * shadows. It then builds MainActivity through launch() and inspects the results with shadows:
 * started activities and services, posted notifications, toasts and fragments found by tag.
 * launch() must run before js() or nextActivity(), because both read the fields it sets.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.matrix.pro.R;
import com.quatanix.presentation.ui.MainActivity;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The page's JavaScript bridge (the Dt* interfaces on the main screen's WebView), group by group. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    /**
     * Set by launch(); nextActivity() and the fragment lookups read it.
     */
    private MainActivity activity;
    /**
     * The WebView whose bridge objects js() calls; it stays null until launch() runs.
     */
    private WebView page;

    /** Launches the app; the WebView layout when asked, else the native layout's supportWebView. */
    private void launch(boolean webLayout) {
        Application app = RuntimeEnvironment.getApplication();
        // The layout flag is written before the activity is built, so the value is already in
        // place when setup() runs.
        new KeyValueStore(app).putBoolean("APP_LAYOUT_WEBVIEW_ENABLED", webLayout);
        shadowOf(app.getPackageManager()).setSystemFeature("android.software.webview", true);
        // Granted before setup(), so the activity starts with the notification permission already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // In the WebView layout the page is the first child of the content frame; otherwise it is
        // looked up by its id in the native layout.
        page = webLayout ? (WebView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)
                : (WebView) activity.findViewById(R.id.supportWebView);
    }

    private Object js(String name, String method, Object... args) throws Exception {
        // The interface name picks a bridge object and the method name picks its call; the result
        // is whatever that bridge method returned, or null.
        return PageCalls.js(page, name, method, args);
    }

    private Intent nextActivity() {
        // Activities started from the activity's context are recorded on the activity's shadow,
        // and those started from the application context on the application's shadow. Each call
        // consumes one recorded intent, so calls must follow the order of the starts.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void configs() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        KeyValueStore store = new KeyValueStore(app);
        // One category (id 1) holding two items, 7 and 9; item 7 has no description or icon, which
        // shows how missing fields come back.
        store.putBytes("config_data:v2", ("{\"version\":3,\"categories\":[{\"id\":1,\"name\":\"Main\",\"sorter\":0,\"items\":["
                + "{\"id\":7,\"name\":\"Seven\",\"mode\":\"SSH\",\"sorter\":1},"
                + "{\"id\":9,\"name\":\"Nine\",\"description\":\"fast\",\"mode\":\"V2RAY\",\"sorter\":2,\"icon\":\"i.png\"}]}]}").getBytes(StandardCharsets.UTF_8));
        store.putInt("config_version:v2", 3);
        store.putInt("current_config_id:v2", 7);
        store.putString("APP_WEB_VIEW", "https://page.test/");
        launch(true);

        // The default is the item whose id matches current_config_id:v2 (7). Its missing
        // description and icon are returned as empty strings, and category_id is filled from the
        // enclosing category.
        assertEquals("{\"id\":7,\"category_id\":1,\"name\":\"Seven\",\"description\":\"\",\"mode\":\"SSH\",\"sorter\":1,\"icon\":\"\"}",
                js("DtGetDefaultConfig", "execute"));
        JSONArray configs = new JSONArray((String) js("DtGetConfigs", "execute"));
        assertEquals(2, configs.length());
        assertEquals("i.png", configs.getJSONObject(1).getString("icon"));
        // Counts the items across the stored categories: here 2.
        assertEquals(2, js("DtEndpointCount", "execute"));
        // The stored int version 3 comes back as the string "3".
        assertEquals("3", js("DtGetLocalConfigVersion", "execute"));
        assertEquals("https://page.test/", js("DtGetAppConfig", "execute", "APP_WEB_VIEW"));
        // A key with no stored value yields null rather than an empty string.
        assertNull(js("DtGetAppConfig", "execute", "APP_NONE"));

        // Selecting 9 both changes the default and persists the id under current_config_id:v2.
        js("DtSetConfig", "execute", 9);
        assertEquals(9, new JSONObject((String) js("DtGetDefaultConfig", "execute")).getInt("id"));
        assertEquals(9, store.getInt("current_config_id:v2", 0));
        // 404 matches no item, so the selection stays at 9.
        js("DtSetConfig", "execute", 404);
        assertEquals(9, new JSONObject((String) js("DtGetDefaultConfig", "execute")).getInt("id"));

        js("DtExecuteDialogConfig", "execute");
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("configs"));
    }

    @Test
    public void credentials() throws Exception {
        launch(false);
        js("DtUsername", "set", "alice");
        js("DtPassword", "set", "secret");
        js("DtUuid", "set", "0b7c-11");
        assertEquals("alice", js("DtUsername", "get"));
        assertEquals("secret", js("DtPassword", "get"));
        assertEquals("0b7c-11", js("DtUuid", "get"));
        // A username set from the page also reaches the native input field.
        assertEquals("alice", ((EditText) activity.findViewById(R.id.usernameInput)).getText().toString());
        // The UUID is persisted under the "UUID" key.
        assertEquals("0b7c-11", new KeyValueStore(activity).getString("UUID", null));
        // An empty string is accepted and read back as "", not null.
        js("DtUsername", "set", "");
        assertEquals("", js("DtUsername", "get"));
    }

    @Test
    public void vpnAndLogs() throws Exception {
        KeyValueStore store = new KeyValueStore(RuntimeEnvironment.getApplication());
        // A single SSH item (id 5) that becomes the current config below.
        store.putBytes("config_data:v2", ("{\"categories\":[{\"id\":1,\"name\":\"Main\",\"items\":["
                + "{\"id\":5,\"name\":\"Tunnel\",\"mode\":\"SSH\",\"host\":\"vpn.test\"}]}]}").getBytes(StandardCharsets.UTF_8));
        store.putInt("current_config_id:v2", 5);
        // The user let this app run a VPN before.
        org.robolectric.shadows.ShadowVpnService.setPrepareResult(null);
        launch(false);
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("DISCONNECTED", js("DtGetVpnState", "execute"));
        js("DtExecuteVpnStart", "execute");
        // The state is read straight after the start call and already reads CONNECTING.
        assertEquals("CONNECTING", js("DtGetVpnState", "execute"));
        Intent started = shadowOf(app).getNextStartedService();
        // An SSH-mode config starts this service class.
        assertEquals("com.ssh.service.SshVpnService", started.getComponent().getClassName());
        js("DtExecuteVpnStop", "execute");
        assertEquals("DISCONNECTED", js("DtGetVpnState", "execute"));
        java.util.List<String> stopped = new java.util.ArrayList<>();
        // Every stopped-service intent is drained, because the stop may end more than one service;
        // the test only requires the VPN service among them.
        for (Intent stop; (stop = shadowOf(app).getNextStoppedService()) != null; ) {
            stopped.add(stop.getComponent().getClassName());
        }
        assertTrue(stopped.contains("com.ssh.service.SshVpnService"));

        // The log buffer lives in the process-wide container, so it is cleared first to keep
        // entries from other tests out of the check.
        AppGlobals.resolve(AppComponent.class).logs.clear();
        AppGlobals.resolve(CoreLogger.class).info("tunnel up");
        // A line written through CoreLogger becomes visible to the page through DtGetLogs.
        assertTrue(((String) js("DtGetLogs", "execute")).contains("tunnel up"));
        js("DtClearLogs", "execute");
        assertEquals("", js("DtGetLogs", "execute"));
        js("DtShowLoggerDialog", "execute");
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("logger"));
    }

    @Test
    public void app() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        launch(false);
        assertEquals("4.5.0", js("DtAppVersion", "execute"));
        // A key with no translation is returned unchanged.
        assertEquals("LBL_UNKNOWN_KEY", js("DtTranslateText", "execute", "LBL_UNKNOWN_KEY"));

        js("DtSendNotification", "execute", "Hello", "From the page");
        // This takes the first posted notification, so it relies on nothing else having posted one
        // earlier in this test.
        android.app.Notification posted = shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Hello", shadowOf(posted).getContentTitle().toString());
        assertEquals("From the page", shadowOf(posted).getContentText().toString());

        // The call returns true and opens the URL with an ACTION_VIEW intent.
        assertEquals(true, js("DtOpenExternalUrl", "execute", "https://example.test/help"));
        Intent view = nextActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.test/help", view.getDataString());

        Notifier notifier = AppGlobals.resolve(Notifier.class);
        // ShowAdsInterstitial is a known action that posts no message to the Notifier.
        js("DtActionHandler", "execute", "ShowAdsInterstitial");
        assertNull(notifier.messages.getValue());
        js("DtActionHandler", "execute", "NoSuchAction");
        // An unknown action shows a toast that ends with the action's name.
        assertEquals("Falha ao executar a acao: acao desconhecida NoSuchAction", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        js("DtShowMenuDialog", "execute");
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("menu"));
        js("DtStartAppUpdate", "execute");
        // The update check completes asynchronously, so ServedBackend.await waits until the toast
        // appears.
        ServedBackend.await(() -> "O aplicativo esta atualizado".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        android.app.ActivityManager manager = (android.app.ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        js("DtCleanApp", "execute");
        assertTrue(shadowOf(manager).isApplicationUserDataCleared());
        // A task is injected, so that DtCloseApp has an app task to finish and remove.
        android.app.ActivityManager.AppTask task = org.robolectric.shadows.ShadowAppTask.newInstance();
        shadowOf(manager).setAppTasks(java.util.Collections.singletonList(task));
        js("DtCloseApp", "execute");
        assertTrue(((org.robolectric.shadows.ShadowAppTask) org.robolectric.shadow.api.Shadow.extract(task)).isFinishedAndRemoved());
    }

    @Test
    public void networkAndDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Seeds the ANDROID_ID that DtGetDeviceID returns.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        shadowOf((android.telephony.TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName("TestNet");
        launch(false);
        assertEquals("a1b2c3", js("DtGetDeviceID", "execute"));
        assertEquals("TestNet", js("DtGetNetworkName", "execute"));
        assertEquals("TestNet", new JSONObject((String) js("DtGetNetworkData", "execute")).getString("carrier"));
        // Compared with whatever the screen shows rather than with a fixed address.
        assertEquals(((android.widget.TextView) activity.findViewById(R.id.localIpText)).getText().toString(), js("DtGetLocalIP", "execute"));
        assertEquals(android.net.TrafficStats.getTotalRxBytes(), js("DtGetNetworkDownloadBytes", "execute"));
        assertEquals(android.net.TrafficStats.getTotalTxBytes(), js("DtGetNetworkUploadBytes", "execute"));
        android.content.res.Resources res = app.getResources();
        float density = res.getDisplayMetrics().density;
        // Heights are returned in dp: the platform's pixel size divided by density and rounded.
        // For example, 63 px at density 2.625 gives 24.
        assertEquals(Math.round(res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android")) / density), js("DtGetStatusBarHeight", "execute"));
        assertEquals(Math.round(res.getDimensionPixelSize(res.getIdentifier("navigation_bar_height", "dimen", "android")) / density), js("DtGetNavigationBarHeight", "execute"));
    }

    @Test
    public void systemScreens() throws Exception {
        launch(false);
        js("DtStartApnActivity", "execute");
        assertEquals(Settings.ACTION_APN_SETTINGS, nextActivity().getAction());
        js("DtStartNetworkActivity", "execute");
        assertEquals(Settings.ACTION_NETWORK_OPERATOR_SETTINGS, nextActivity().getAction());
        js("DtStartRadioInfoActivity", "execute");
        // This target is an explicit component rather than a settings action.
        assertEquals("com.android.phone.settings.RadioInfo", nextActivity().getComponent().getClassName());
        js("DtStartWebViewActivity", "execute", "https://page.test/news");
        Intent web = nextActivity();
        assertEquals("com.quatanix.presentation.ui.WebViewActivity", web.getComponent().getClassName());
        assertEquals("https://page.test/news", web.getStringExtra("URL"));
        js("DtGoToVoiceInputSettings", "execute");
        assertEquals(Settings.ACTION_VOICE_INPUT_SETTINGS, nextActivity().getAction());
        js("DtIgnoreBatteryOptimizations", "execute");
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, nextActivity().getAction());

        assertEquals(false, js("DtAirplaneState", "execute"));
        // The flag is read on each call, so changing the global setting flips the next result.
        Settings.Global.putInt(activity.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        assertEquals(true, js("DtAirplaneState", "execute"));
    }

    @Test
    public void hotspot() throws Exception {
        launch(false);
        Application app = RuntimeEnvironment.getApplication();
        // When the service is not running, the reported port is the default 8578.
        assertEquals("{\"running\":false,\"port\":8578}", js("DtGetStatusHotSpotService", "execute"));
        js("DtStartHotSpotService", "execute", 9100);
        Intent start = shadowOf(app).getNextStartedService();
        // Stopping also goes through startService, with a stop action instead of a start action.
        assertEquals("HOTSPOT_START_SERVICE", start.getAction());
        assertEquals(9100, start.getIntExtra("PROXY_SERVER_PORT_KEY", 0));
        js("DtStopHotSpotService", "execute");
        assertEquals("HOTSPOT_STOP_SERVICE", shadowOf(app).getNextStartedService().getAction());
        // A port of 0 falls back to the default 8578.
        js("DtStartHotSpotService", "execute", 0);
        assertEquals(8578, shadowOf(app).getNextStartedService().getIntExtra("PROXY_SERVER_PORT_KEY", 0));
    }
}

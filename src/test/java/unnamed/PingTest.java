/*
 * Checks the connectivity ping end to end. A local HttpServer acts as the ping target and counts
 * the HEAD requests it receives, while ServedBackend serves the configs and the app config.
 * `launch` starts MainActivity twice, so that the second start uses the fetched app config. Each
 * test picks config 7, starts the VPN from the native button or the page's DtExecuteVpnStart, runs
 * the started XrayVpnService and waits for AppComponent.pingResult to fill. A target that answers
 * 204 must give one HEAD and a latency; /down, answered 503, must give "-1 ms" after three HEADs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.matrix.pro.R;
import com.quatanix.presentation.ui.MainActivity;
import com.sun.net.httpserver.HttpServer;
import com.xray.service.XrayVpnService;
import com.xray.service.XrayVpnToggleTest;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/** The ping (ConnectivityCheckTask): once per connect, a HEAD to the app config's ping URL, three tries, 2xx counts. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = XrayVpnToggleTest.ShadowVpnBuilder.class)
public class PingTest {
    @Rule
    public final ServedBackend backend = new ServedBackend();
    /**
     * Incremented on the server's threads, hence atomic.
     */
    private final AtomicInteger heads = new AtomicInteger();
    private HttpServer server;
    private String pingUrl;
    private ServiceController<XrayVpnService> service;

    /** A local server answering HEAD with 204, or 503 for /down; counts the HEADs it gets. */
    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, read back into `pingUrl`.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            if ("HEAD".equals(exchange.getRequestMethod())) {
                heads.incrementAndGet();
            }
            // Only the path "/down" gets 503, so "/generate_204" gets 204. A length of -1 tells
            // HttpServer there is no response body.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/down") ? 503 : 204, -1);
            exchange.close();
        });
        server.start();
        pingUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // Declares WebView support so the app can build its WebView, both the support view and the
        // full-page layout.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("android.software.webview", true);
        // One category holding item id 7 in XRAY mode; the tests pick this id through DtSetConfig.
        backend.configs("{\"version\":1,\"categories\":[{\"id\":1,\"name\":\"Test\",\"sorter\":0,\"items\":[{\"id\":7,"
                + "\"name\":\"Test Xray\",\"mode\":\"XRAY\",\"sorter\":0,\"outbounds\":[{\"protocol\":\"vless\","
                + "\"settings\":{\"vnext\":[{\"address\":\"localhost\",\"port\":443,\"users\":[{\"id\":\"\"}]}]}}]}]}]}");
    }

    /** Disconnects, as the core's state outlives a test. */
    @After
    public void stop() throws Exception {
        server.stop(0);
        // The VPN is stopped first, then the service controller is torn down.
        VpnControl.stop(RuntimeEnvironment.getApplication());
        XrayVpnToggleTest.stopService(service);
    }

    /** Starts the app, whose update search fetches the configs and the app config; the next start takes the app config's layout. */
    private MainActivity launch(String appConfig) throws Exception {
        // Set before the first start, whose update search fetches it.
        backend.appConfig(appConfig);
        KeyValueStore store = AppGlobals.resolve(KeyValueStore.class);
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits until the first start has stored config version 1 and a non-empty ping URL, which
        // shows that both fetches have landed.
        ServedBackend.await(() -> store.getInt("config_version:v2", 0) == 1 && !store.getString("APP_PING_URL", "").isEmpty());
        // The first activity is destroyed, so that the second start reads the stored layout and
        // ping URL.
        first.pause().stop().destroy();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the Xray VPN that the app asked to start until it is connected, then waits for the ping. */
    private void connect(MainActivity activity) throws Exception {
        XrayVpnToggleTest.grantVpnConsent(activity);
        service = XrayVpnToggleTest.runStartedService();
        AppComponent app = AppGlobals.resolve(AppComponent.class);
        // The ping writes a non-empty result when it finishes, so waiting for it means waiting for
        // the ping.
        ServedBackend.await(() -> !app.pingResult.getValue().isEmpty());
    }

    @Test
    public void nativeLayoutShowsOnePingOnTheCard() throws Exception {
        MainActivity activity = launch("{\"APP_PING_URL\":\"" + pingUrl + "/generate_204\"}");
        // 7 is the id of the only item in the served configs.
        PageCalls.js(activity.findViewById(R.id.supportWebView), "DtSetConfig", "execute", 7);
        activity.findViewById(R.id.vpnToggleButton).performClick();
        connect(activity);
        String shown = ((TextView) activity.findViewById(R.id.pingText)).getText().toString();
        // A digit count followed by " ms" means a real latency was measured.
        assertTrue(shown, shown.matches("\\d+ ms") && !shown.equals("-1 ms"));
        // Leaves time for any further HEAD to arrive, so the count of 1 shows the ping ran only
        // once.
        Thread.sleep(300);
        assertEquals(1, heads.get());
    }

    @Test
    public void webViewLayoutGivesTheLatencyAndAServerThatNeverAnswers2xxGivesMinusOneAfterThreeTries() throws Exception {
        MainActivity activity = launch("{\"APP_PING_URL\":\"" + pingUrl + "/down\",\"APP_LAYOUT_WEBVIEW_ENABLED\":true}");
        // In the WebView layout the page is the first child of the content view.
        WebView page = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        PageCalls.js(page, "DtSetConfig", "execute", 7);
        PageCalls.js(page, "DtExecuteVpnStart", "execute");
        connect(activity);
        assertEquals("-1 ms", PageCalls.js(page, "DtGetPingResult", "execute"));
        // Every HEAD got 503, and the ping gave up after three tries.
        assertEquals(3, heads.get());
    }
}

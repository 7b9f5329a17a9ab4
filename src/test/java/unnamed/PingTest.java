package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.matrix.pro.R;
import com.quatanix.presentation.ui.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ping (ConnectivityCheckTask): a HEAD to the app config's ping URL, three tries, 2xx counts. */
@RunWith(RobolectricTestRunner.class)
public class PingTest {
    /** A local server answering HEAD with status; counts the HEADs it gets. */
    private static HttpServer server(int status, AtomicInteger heads) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            if ("HEAD".equals(exchange.getRequestMethod())) {
                heads.incrementAndGet();
            }
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** Waits for the ping's result to be posted to the main thread, and runs it. */
    private static void awaitResult(AppComponent app) throws Exception {
        for (int i = 0; i < 100 && app.pingResult.getValue().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void onConnectThePingCardAndPageShowTheLatencyOfTheConfiguredServer() throws Exception {
        AtomicInteger heads = new AtomicInteger();
        HttpServer server = server(204, heads);
        try {
            Application context = RuntimeEnvironment.getApplication();
            new KeyValueStore(context).putString("APP_PING_URL", "http://127.0.0.1:" + server.getAddress().getPort() + "/generate_204");
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            AppComponent app = AppGlobals.resolve(AppComponent.class);
            app.connection.stateFlow.set(ConnectionController.CONNECTED);
            awaitResult(app);
            String shown = ((TextView) activity.findViewById(R.id.pingText)).getText().toString();
            assertTrue(shown, shown.matches("\\d+ ms") && !shown.equals("-1 ms"));
            assertEquals(1, heads.get());
            assertEquals(shown, new PingResultHandler(new MainHolder(app)).execute());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aServerThatNeverAnswers2xxGivesMinusOneAfterThreeTries() throws Exception {
        AtomicInteger heads = new AtomicInteger();
        HttpServer server = server(503, heads);
        try {
            Application context = RuntimeEnvironment.getApplication();
            KeyValueStore config = new KeyValueStore(context);
            config.putString("APP_PING_URL", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            AppComponent app = AppGlobals.resolve(AppComponent.class);
            TextView text = new TextView(context);
            new ConnectivityCheckTask(new ProbeConfig(config), new ProbeCallback(text, app), 0).c();
            awaitResult(app);
            assertEquals(3, heads.get());
            assertEquals("-1 ms", text.getText().toString());
            assertEquals("-1 ms", app.pingResult.getValue());
        } finally {
            server.stop(0);
        }
    }
}

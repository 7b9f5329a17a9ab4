/*
 * Follows the ads connection timer from the stored remaining seconds to the screen, a warning
 * notification and the connection state. The backend rule serves an app config with ads on. A
 * first activity start and teardown has the app fetch it, and the test waits for the flag to reach
 * the store. The remaining time sits in a StoredCounter that the test writes directly. A connected
 * broadcast then starts a countdown that ticks on the main looper's simulated clock.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.matrix.pro.R;
import com.quatanix.presentation.ui.MainActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ads time countdown, started by a connection with ads on: one tick a second on the card, the ending warning once at 600 or fewer, the VPN stopped at zero. */
@RunWith(RobolectricTestRunner.class)
public class AdsTimeLimitTest {
    /**
     * Its served app config is what turns ads on below.
     */
    @Rule
    public final ServedBackend backend = new ServedBackend();

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theCardCountsDownWarnsOnceAndTheVpnStopsAtZero() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        backend.appConfig("{\"APP_ADS_ENABLED\":true}");
        KeyValueStore store = AppGlobals.resolve(KeyValueStore.class);
        // A full start and teardown of one activity leads to the fetch of the served app config;
        // the bounded await then waits for the flag in the store.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        ServedBackend.await(() -> store.getBoolean("APP_ADS_ENABLED", false));
        // The time a watched ad earned.
        StoredCounter left = AppGlobals.resolve(TimeLimitHolder.class).config;
        // Writes 602 seconds straight under the counter's key, so the screen opened next shows
        // 00:10:02.
        left.store.encode(left.key, 602);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adsTimerCard).getVisibility());
        assertEquals("Tempo de conexao: 00:10:02", text(activity, R.id.adsTimerText));

        // The VPN side reports the connection up: the countdown starts with its first tick.
        InteractiveIpcBroadcaster.broadcast(app, new SignalEnvelope(AppGlobals.ConnectionStateChanged, ConnectionState.Connected.value));
        // After idling, the first tick has already taken a second: 602 becomes 601, shown as
        // 00:10:01, while the bar's max stays at the starting 602.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertEquals("Tempo de conexao: 00:10:01", text(activity, R.id.adsTimerText));
        assertEquals("601 segundos restantes", text(activity, R.id.adsRemainingText));
        ProgressBar progress = activity.findViewById(R.id.adsProgress);
        assertEquals(601, progress.getProgress());
        assertEquals(602, progress.getMax());
        // No warning yet, since 601 is still above 600.
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        // Two simulated seconds take 601 down to 599, crossing 600, so exactly one warning
        // notification appears.
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals("599 segundos restantes", text(activity, R.id.adsRemainingText));
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        // Setting the counter to 1 and advancing three seconds drives it to zero. The extra ticks
        // check that it stays at 00:00:00 and that no second warning is posted.
        left.store.encode(left.key, 1);
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals("Tempo de conexao: 00:00:00", text(activity, R.id.adsTimerText));
        assertEquals(0, progress.getProgress());
        TimeLimitHolder limit = AppGlobals.resolve(TimeLimitHolder.class);
        // At zero the holder drops its current timer and the connection controller reads
        // DISCONNECTED.
        assertNull(limit.current);
        assertEquals(ConnectionController.DISCONNECTED, limit.connection.stateFlow.getValue());
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }
}

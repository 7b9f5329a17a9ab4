package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ads time countdown, started by a connection with ads on: one tick a second, the ending warning once at 600 or fewer, the VPN stopped at zero. */
@RunWith(RobolectricTestRunner.class)
public class AdsTimeLimitTest {

    @Test
    public void countsDownWarnsOnceAndStopsAtZero() {
        Application app = RuntimeEnvironment.getApplication();
        TimeLimitHolder limit = AppGlobals.resolve(TimeLimitHolder.class);
        StoredCounter left = limit.config;
        left.store.encode(left.key, 602);
        AppGlobals.resolve(KeyValueStore.class).putBoolean("APP_ADS_ENABLED", true);
        // The VPN side reports the connection up: the countdown starts with its first tick.
        InteractiveIpcBroadcaster.broadcast(app, new SignalEnvelope(AppGlobals.ConnectionStateChanged, ConnectionState.Connected.value));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertEquals(601, left.store.decodeInt(left.key, 0));
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(599, left.store.decodeInt(left.key, 0));
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        left.store.encode(left.key, 1);
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(0, left.store.decodeInt(left.key, 0));
        assertNull(limit.current);
        assertEquals(Boolean.FALSE, limit.connection.requests.getValue());
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }
}

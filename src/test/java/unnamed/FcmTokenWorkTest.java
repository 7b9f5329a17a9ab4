package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.work.WorkManager;

import backend.CheckUserServer;

import com.google.firebase.messaging.FirebaseMessaging;
import com.quatanix.presentation.ui.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The token jobs: the weekly reconciliation is enqueued once; the app's start registers a new
 * token with the backend stand-in; a failed direct upload falls back to the background job.
 */
@RunWith(RobolectricTestRunner.class)
public class FcmTokenWorkTest {

    private static int queued(String name) throws Exception {
        return WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork(name).get(10, TimeUnit.SECONDS).size();
    }

    @Test
    public void weeklyWorkIsEnqueuedOnceAndAFailedUploadFallsBack() throws Exception {
        File data = File.createTempFile("users", ".json");
        data.deleteOnExit();
        Files.write(data.toPath(), "{}".getBytes(StandardCharsets.UTF_8));
        KeyValueStore store = AppGlobals.resolve(KeyValueStore.class);
        String device = DeviceInfo.deviceId == null ? "" : DeviceInfo.deviceId;
        try (CheckUserServer server = new CheckUserServer(data)) {
            store.putString(BackendTokenApi.URL_KEY, server.url());
            ScreenState state = new ScreenState(Robolectric.buildActivity(MainActivity.class).setup().get());
            new ScreenActionDispatcher(state, 21).invoke();
            new ScreenActionDispatcher(state, 21).invoke();
            assertEquals(1, queued("FcmTokenReconciliationV2"));

            // The app's start kept the install's new token and registered it with the backend.
            String token = FirebaseMessaging.getInstance().getToken();
            for (int i = 0; i < 250 && !token.equals(server.tokens().get(device)); i++) {
                Thread.sleep(20);
            }
            assertEquals(token, server.tokens().get(device));
            assertEquals(token, store.getString("FCM_TOKEN", ""));
        }

        // With no backend the direct upload fails and falls back to the background job.
        store.putString(BackendTokenApi.URL_KEY, "");
        new BranchLambda(0, AppGlobals.resolve(Notifier.class), "token-1").get();
        assertEquals(1, queued("FcmTokenSyncWorker"));
    }
}

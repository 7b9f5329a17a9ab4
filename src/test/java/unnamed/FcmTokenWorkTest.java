package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.work.WorkManager;

import com.quatanix.presentation.ui.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The token jobs: the weekly reconciliation is enqueued once; a failed direct upload falls back to the background job. */
@RunWith(RobolectricTestRunner.class)
public class FcmTokenWorkTest {

    private static int queued(String name) throws Exception {
        return WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork(name).get(10, TimeUnit.SECONDS).size();
    }

    @Test
    public void weeklyWorkIsEnqueuedOnceAndAFailedUploadFallsBack() throws Exception {
        ScreenState state = new ScreenState(Robolectric.buildActivity(MainActivity.class).setup().get());
        new ScreenActionDispatcher(state, 21).invoke();
        new ScreenActionDispatcher(state, 21).invoke();
        assertEquals(1, queued("FcmTokenReconciliationV2"));

        Notifier notifier = AppGlobals.resolve(Notifier.class);
        notifier.tokenApi = (device, token) -> {
            throw new java.io.IOException("backend down");
        };
        new BranchLambda(0, notifier, "token-1").get();
        assertEquals(1, queued("FcmTokenSyncWorker"));
    }
}

package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** The fragment manager's side of predictive back: it logs, marks a gesture begun and queues actions. */
public class FragmentManagerImpl {
    public final List<Object> pendingActions = new ArrayList<>();
    public boolean predictiveBackInProgress;

    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    public void beginPredictiveBack() {
        predictiveBackInProgress = true;
    }

    public void enqueueAction(Object action, boolean allowStateLoss) {
        synchronized (pendingActions) {
            pendingActions.add(action);
        }
    }
}

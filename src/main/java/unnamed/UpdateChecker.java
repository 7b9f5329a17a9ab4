package unnamed;

import android.content.Context;

/**
 * The main screen's update search: the app update check, the app config and the configs, each
 * loaded by its own loader; updateFlow follows the search until all three steps have ended.
 */
public final class UpdateChecker {
    public final Context context;
    public final Flow updateFlow = new Flow();
    public final TaskLoader appUpdates = new TaskLoader();
    public final AppConfigManager appConfig;
    public final ConfigRepository configRepository;
    public final KeyValueStore preferences;

    public UpdateChecker(Context context, AppConfigManager appConfig, ConfigRepository configRepository, KeyValueStore preferences) {
        this.context = context;
        this.appConfig = appConfig;
        this.configRepository = configRepository;
        this.preferences = preferences;
    }

    /**
     * Opens the download page when the app config, as the backend serves it now, names a newer
     * version; true when it did.
     */
    public Boolean checkForUpdate() {
        appConfig.apply(appConfig.fetch());
        return AppGlobals.resolve(AppUpdateManager.class).check(context, preferences);
    }

    /** The search's progress: each of its three steps reports its end here. */
    public static final class Flow {
        public final UiState uiState = new UiState();

        public void completeAppUpdateSearchStep() {
            synchronized (uiState) {
                if (uiState.remainingSteps > 0 && --uiState.remainingSteps == 0) {
                    uiState.setCheckingAppUpdate(false);
                }
            }
        }
    }

    /** What the screen shows of the search: whether it runs, and its timer. */
    public static final class UiState {
        static final int SEARCH_STEPS = 3;

        public final Timer timer = new Timer();
        public final StateFlowHolder<Boolean> checkingAppUpdate = new StateFlowHolder<>(false);
        int remainingSteps;

        /** Starting expects all steps again; ending stops the timer. */
        public synchronized void setCheckingAppUpdate(boolean checking) {
            remainingSteps = checking ? SEARCH_STEPS : 0;
            if (!checking) {
                Jobs.release((JobHandle) timer.job);
                timer.job = null;
                ((ProgressState) timer.state).phase = 0;
            }
            checkingAppUpdate.set(checking);
        }
    }

    /** The search timer: its job (a JobHandle, null while none runs), its start (elapsed ms) and its phase. */
    public static final class Timer {
        public Object job;
        public long startedAt;
        public final Object state = new ProgressState();
    }
}

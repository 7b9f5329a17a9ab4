package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Keeps the messaging token (FCM_TOKEN in the key-value store, which the weekly reconciliation
 * registers again) and registers a new one with the backend at once.
 */
public final class TokenStore {
    /** The setting that keeps the last token FCM handed over. */
    public static final String KEY = "FCM_TOKEN";

    private final KeyValueStore store;
    private final Notifier notifier;

    public TokenStore(KeyValueStore store, Notifier notifier) {
        this.store = store;
        this.notifier = notifier;
    }

    /**
     * Reads the install's token off the main thread. One that differs from the kept token is new
     * (as FCM's onNewToken tells): it is kept and uploaded through BranchLambda branch 0, whose
     * failed upload falls back to the background job.
     */
    public void refresh() {
        Scheduler.startThread(true, "FcmToken", () -> {
            String token = FirebaseMessaging.getInstance().getToken();
            synchronized (this) {
                if (token.equals(store.getString(KEY, ""))) {
                    return;
                }
                store.putString(KEY, token);
            }
            new BranchLambda(0, notifier, token).get();
        }, 0);
    }
}

package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Crashlytics' settings controller: settingsRef holds the CallbackHolder whose task completes with
 * the app settings once they are loaded.
 */
public final class SettingsRequest {
    public final Object settingsRef;

    public SettingsRequest(CallbackHolder pending) {
        this.settingsRef = new AtomicReference<>(pending);
    }
}

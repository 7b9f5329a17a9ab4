package unnamed;

import kotlin.Lazy;

/**
 * Hands text from an input to the settings screen's view model, which holder gives lazily.
 */
public final class EventHolder {
    public final Lazy<SettingsViewModel> holder;

    public EventHolder(Lazy<SettingsViewModel> holder) {
        this.holder = holder;
    }
}

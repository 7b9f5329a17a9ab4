package unnamed;

/** Base of DefaultSettings; its callers use no member of it. */
public abstract class SettingsBase {
}

package unnamed;

/** The app-config flags that the screens react to, as the settings that hold them. */
public final class FlagKeys {
    /** Whether the app asks for the location permission and reports the location (APP_CONFIG_LOCATION_PERMISSION). */
    public static final Setting LOCATION_SHARING = AppSettings.configLocationPermission;

    private FlagKeys() {
    }
}

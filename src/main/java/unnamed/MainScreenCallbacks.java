package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The actions the main screen's controls run, one callback each. */
public final class MainScreenCallbacks {
    public final Function0<?> restartApp;
    public final Function0<?> openVpnSettings;
    public final Function0<?> openVoiceInputSettings;
    public final Function0<?> requestIgnoreBatteryOptimizations;
    public final Function0<?> openApnSettings;
    public final Function0<?> openNetworkSettings;
    public final Function0<?> openRadioInfo;
    public final Function1<String, ?> openWebView;
    public final Function0<?> loadCachedBundle;
    public final Function0<?> loadSelectedConfig;
    public final Function0<?> loadCachedAppConfig;
    public final Function0<?> disableAutoReconnect;
    public final Function0<?> searchForUpdates;
    public final Function0<?> startVpn;
    public final Function0<?> stopVpn;
    public final Function0<?> showAdsInterstitial;
    public final Function0<?> openConfiguredPage;
    public final Function0<?> openVoiceInputSettingsDialog;

    public MainScreenCallbacks(Function0<?> restartApp, Function0<?> openVpnSettings, Function0<?> openVoiceInputSettings,
            Function0<?> requestIgnoreBatteryOptimizations, Function0<?> openApnSettings, Function0<?> openNetworkSettings,
            Function0<?> openRadioInfo, Function1<String, ?> openWebView, Function0<?> loadCachedBundle,
            Function0<?> loadSelectedConfig, Function0<?> loadCachedAppConfig, Function0<?> disableAutoReconnect,
            Function0<?> searchForUpdates, Function0<?> startVpn, Function0<?> stopVpn, Function0<?> showAdsInterstitial,
            Function0<?> openConfiguredPage, Function0<?> openVoiceInputSettingsDialog) {
        this.restartApp = restartApp;
        this.openVpnSettings = openVpnSettings;
        this.openVoiceInputSettings = openVoiceInputSettings;
        this.requestIgnoreBatteryOptimizations = requestIgnoreBatteryOptimizations;
        this.openApnSettings = openApnSettings;
        this.openNetworkSettings = openNetworkSettings;
        this.openRadioInfo = openRadioInfo;
        this.openWebView = openWebView;
        this.loadCachedBundle = loadCachedBundle;
        this.loadSelectedConfig = loadSelectedConfig;
        this.loadCachedAppConfig = loadCachedAppConfig;
        this.disableAutoReconnect = disableAutoReconnect;
        this.searchForUpdates = searchForUpdates;
        this.startVpn = startVpn;
        this.stopVpn = stopVpn;
        this.showAdsInterstitial = showAdsInterstitial;
        this.openConfiguredPage = openConfiguredPage;
        this.openVoiceInputSettingsDialog = openVoiceInputSettingsDialog;
    }
}

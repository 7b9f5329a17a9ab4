package unnamed;

/**
 * The app's named VPN screen actions; Notifier keeps the code that carries each out under its name.
 */
public enum VpnAction {
    ShowAdsInterstitial
}

package unnamed;

/**
 * Providers of the feature module's definitions; index picks the type built.
 */
public final class FeatureProviders implements EventHandler {
    public final int index;

    public FeatureProviders(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object scope) {
        switch (index) {
            case 0:
                return new PairingViewModel();
            case 1:
                return new WifiListViewModel();
            case 2:
                return new WifiRepository();
            case 3:
                return new WifiScanner();
            case 4:
                return new WifiConnector();
            case 5:
                return new UpdateDownloader();
            case 6:
                return new ConfigLoader();
            case 7:
                return new StateStore();
            case 8:
                return new PlanViewModel();
            case 9:
                return new PurchaseViewModel();
            case 10:
                return new AppInstaller();
            case 11:
                return new LocaleManager();
            case 12:
                return new CrashReporter();
            case 13:
                return new WifiWatcher();
            default:
                throw new IllegalArgumentException("No feature provider " + index);
        }
    }
}

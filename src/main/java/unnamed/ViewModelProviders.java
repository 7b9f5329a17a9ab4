package unnamed;

/**
 * Providers of the view models that are built anew on each lookup; index picks the type.
 */
public final class ViewModelProviders implements EventHandler {
    public final int index;

    public ViewModelProviders(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object scope) {
        switch (index) {
            case 0:
                return new SettingsViewModel();
            case 1:
                return new RemoteConfigManager();
            case 2:
                return new UpdateViewModel();
            default:
                throw new IllegalArgumentException("No view model provider " + index);
        }
    }
}

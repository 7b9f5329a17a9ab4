package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Observer;

import java.util.List;

/**
 * The configs view model: the config data, the selected config, the local config version and
 * the config picker's open requests. The main screen follows the selected config through
 * vpnStatusFlow and the config data through vpnStateFlow.
 */
public final class VpnSession extends AndroidViewModel {
    public final StateFlowHolder<CategoryBundle> configData = new StateFlowHolder<>();
    public final StateFlowHolder<ProfileProvider> selectedConfig = new StateFlowHolder<>();
    public final StateFlowHolder<ProfileProvider> vpnStatusFlow = selectedConfig;
    public final StateFlowHolder<CategoryBundle> vpnStateFlow = configData;
    public final StateFlowHolder<Integer> configVersion = new StateFlowHolder<>(0);
    /** Each request to show the config picker, by time of request. */
    public final StateFlowHolder<Long> configDialogRequests = new StateFlowHolder<>();
    /** Asks the config picker to close (dismiss), once per request. */
    public final StateFlowHolder<ConsumableEvent> closeEvent = new StateFlowHolder<>();
    /** Asks the config picker to cancel, once per request. */
    public final StateFlowHolder<ConsumableEvent> dismissEvent = new StateFlowHolder<>();

    /** Where the configs, the selection and the version are kept. */
    private final ConfigRepository repository = AppGlobals.resolve(ConfigRepository.class);

    /** After each successful config refresh: the stored configs, the version and the selection. */
    private final Observer<Long> reload = time -> {
        loadCachedBundle();
        loadSelectedConfig();
    };

    /** Starts from the stored configs (brought up to the shipped ones) and the remembered selection. */
    public VpnSession(Application application) {
        super(application);
        ConfigSnapshot snapshot = repository.a(true);
        configData.set(new CategoryBundle(snapshot.categories, (List) snapshot.configs));
        configVersion.set(repository.getVersion());
        selectedConfig.set(repository.c());
        repository.refreshed.observeForever(reload);
    }

    @Override
    protected void onCleared() {
        repository.refreshed.removeObserver(reload);
    }

    /** Selects the config with this id and remembers it; false when the config data holds none. */
    public boolean selectConfig(int id) {
        CategoryBundle data = configData.getValue();
        if (data != null) {
            for (ProfileProvider config : data.configs) {
                if (config.getId() == id) {
                    selectedConfig.set(config);
                    repository.d(id);
                    return true;
                }
            }
        }
        return false;
    }

    /** A tap on a config in the picker: selects it and closes the picker. */
    public void onConfigClicked(ProfileProvider config) {
        selectConfig(config.getId());
        closeEvent.set(new ConsumableEvent(config));
    }

    /** The number of configs, the endpoints the user can pick from. */
    public int endpointCount() {
        CategoryBundle data = configData.getValue();
        return data == null ? 0 : data.configs.size();
    }

    /** Publishes the stored configs again, as they are stored now, with their version. */
    public void loadCachedBundle() {
        ConfigSnapshot snapshot = repository.a(false);
        configData.set(new CategoryBundle(snapshot.categories, (List) snapshot.configs));
        configVersion.set(repository.getVersion());
    }

    /** Publishes the remembered selection again. */
    public void loadSelectedConfig() {
        selectedConfig.set(repository.c());
    }

    /** The picker lists the configs as stored now, so configs fetched since the start are there. */
    public void openConfigDialog() {
        loadCachedBundle();
        configDialogRequests.set(System.currentTimeMillis());
    }
}

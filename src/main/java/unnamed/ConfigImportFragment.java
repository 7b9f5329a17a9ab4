package unnamed;

import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.matrix.pro.R;

import java.util.function.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The config import screen, opened from the menu dialog: buttons (ClickHandler) to add a route
 * (the config picker), switch the hotspot proxy, turn airplane mode off or reconnect, and connect,
 * disconnect or retry the VPN. The switch state (SwitchState) follows the VPN, the hotspot
 * and airplane mode, and sets what the two switch buttons say.
 */
public final class ConfigImportFragment extends DialogFragment {
    public final Lazy<SettingsViewModel> settingsViewModel = LazyKt.lazy(() -> new ViewModelProvider(this).get(SettingsViewModel.class));
    private MainHolder holder;
    private HotspotManager hotspot;
    /** The hotspot switch (PermissionEvent) and refresh requests (Notifier2.update) from the EventBus. */
    private final Consumer<Object> events = event -> {
        if (event instanceof PermissionEvent) {
            PermissionEvent change = (PermissionEvent) event;
            if (change.enabled) {
                hotspot.start(requireContext(), change.prefs.flags);
            } else {
                hotspot.stop();
            }
        } else if (event == EventBus.REFRESH) {
            refresh();
        }
    };

    public MainHolder mainHolder() {
        return holder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        holder = new MainHolder(AppGlobals.resolve(AppComponent.class));
        hotspot = new HotspotManager(requireContext());
        ControllerHolder controllers = holder.controllers();
        controllers.prefs = new NotificationPrefs();
        controllers.deactivatable = AppGlobals.resolve(DeactivatableState.class);
        // The state said airplane mode was on but it no longer is: show the state as it is now.
        controllers.fallback = this::refresh;
        EventBus.register(events);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_config_import, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().setTitle(R.string.import_title);
        }
        int[] buttons = {R.id.addRouteButton, R.id.hotspotToggleButton, R.id.deactivateButton, R.id.connectButton,
                R.id.disconnectButton, R.id.retryButton};
        for (int action = 0; action < buttons.length; action++) {
            view.findViewById(buttons[action]).setOnClickListener(new ClickHandler(this, action));
        }
        holder.controllers().stateUpdates.observe(getViewLifecycleOwner(), this::show);
        holder.app.connection.stateFlow.observe(getViewLifecycleOwner(), state -> refresh());
        hotspot.result.observe(getViewLifecycleOwner(), result -> refresh());
        holder.controllers().deactivatable.airplane.observe(getViewLifecycleOwner(), on -> refresh());
        SettingsViewModel viewModel = settingsViewModel.getValue();
        viewModel.events.observe(getViewLifecycleOwner(), event -> {
            if (event == AddRouteClick.INSTANCE) {
                viewModel.events.setValue(null);
                new ViewModelProvider(requireActivity()).get(VpnSession.class).openConfigDialog();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Airplane mode may have been switched in the settings meanwhile.
        DeactivatableState airplane = holder.controllers().deactivatable;
        airplane.setAirplane(Settings.Global.getInt(requireContext().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0);
        refresh();
    }

    @Override
    public void onDestroy() {
        EventBus.unregister(events);
        hotspot.release();
        super.onDestroy();
    }

    /**
     * Publishes the state as it is now: the VPN's state as status, the hotspot as the
     * notifications switch, airplane mode as the deactivate switch, whether the VPN is active.
     */
    private void refresh() {
        ControllerHolder controllers = holder.controllers();
        ConnectionController connection = holder.app.connection;
        ScriptResult proxy = hotspot.result.getValue();
        controllers.publish(new SwitchState(connection.stateFlow.getValue(), null, proxy != null && proxy.running,
                controllers.deactivatable.active, connection.isActive()));
    }

    private void show(SwitchState state) {
        View view = getView();
        if (view == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.importStatusText)).setText(state.status);
        ((Button) view.findViewById(R.id.hotspotToggleButton)).setText(state.notificationsEnabled ? R.string.import_hotspot_stop : R.string.import_hotspot_start);
        ((Button) view.findViewById(R.id.deactivateButton)).setText(state.deactivateEnabled ? R.string.import_deactivate : R.string.import_reconnect);
    }
}

package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.quatanix.presentation.ui.MainActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The main screen's location part, a fragment without views: while it is started it reacts to the
 * app config's flags (LocationPermissionHandler id 0: the permission dialog or the location
 * report, by its rules) and to the localization (id 1: the dialog's texts and buttons).
 */
public final class LocationFragment extends Fragment {
    private static final String TAG = "location";

    public final Lazy<LocationReporter> locationReporter = LazyKt.lazy(() ->
            new LocationReporter(AppGlobals.resolve(AppComponent.class), System::currentTimeMillis, LocationReporter.MIN_INTERVAL));
    /** The permission dialog; made when the fragment is created. */
    public ConfirmDialog permissionDialog;
    private final ActivityResultLauncher<String> permissionRequest =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {
                    sendLocation();
                } else {
                    recordDenial();
                }
            });

    /** Adds the fragment to the activity unless it is there already (kept across recreation). */
    public static void attach(FragmentActivity activity) {
        FragmentManager fragments = activity.getSupportFragmentManager();
        if (fragments.findFragmentByTag(TAG) == null) {
            fragments.beginTransaction().add(new LocationFragment(), TAG).commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionDialog = new ConfirmDialog(requireContext());
        FlowCollectors.collectLocalization(this, new LocationPermissionHandler(this, 1)::invoke);
        // The flags as they are now, then again each time the app config is published.
        KeyValueStore store = locationReporter.getValue().storeHolder.store;
        StateFlowHolder<FlagSnapshot> flags = new StateFlowHolder<>(new FlagSnapshot(store));
        MainActivity.getNavigator((MainActivity) requireActivity()).getComponents().appConfig.current
                .observe(this, config -> flags.set(new FlagSnapshot(store)));
        flags.observe(this, new LocationPermissionHandler(this, 0)::invoke);
    }

    @Override
    public void onDestroy() {
        permissionDialog.dismiss();
        super.onDestroy();
    }

    /** The context of the host, or null while the fragment is not attached. */
    public Context hostContext() {
        return getContext();
    }

    public void requestPermission() {
        permissionRequest.launch("android.permission.ACCESS_FINE_LOCATION");
    }

    /** Once refused, the app neither asks again nor reports (PERMISSION_LOCATION_DENIED). */
    public void recordDenial() {
        locationReporter.getValue().storeHolder.store.putBoolean("PERMISSION_LOCATION_DENIED", true);
    }

    public void sendLocation() {
        Context context = hostContext();
        if (context != null) {
            locationReporter.getValue().report(context.getApplicationContext());
        }
    }
}

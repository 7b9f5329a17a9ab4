package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The main screen's VPN start and stop: asks for the user's VPN consent when needed, offers the
 * VPN settings when it is refused, and starts only with a selected config.
 */
public final class VpnViewModel {
    public final Context context;
    private final ConfigRepository repository;
    private final Function0<?> openVpnSettingsDialog;
    private final Function0<?> start;
    private final Function0<?> stop;
    private final Function0<?> hideKeyboard;
    private final Function1<Throwable, ?> handleFailure;
    private final Function0<?> logConfigClick;
    private final ActivityResultLauncher<Intent> consent;

    /** The caller must register before its activity starts, as registerForActivityResult requires. */
    public VpnViewModel(Context context, ActivityResultCaller caller, ConfigRepository repository,
            ActivityResultCallback<?> onConsentResult, Function0<?> openVpnSettingsDialog, Function0<?> start,
            Function0<?> stop, Function0<?> hideKeyboard, Function1<Throwable, ?> handleFailure, Function0<?> logConfigClick) {
        this.context = context;
        this.repository = repository;
        this.openVpnSettingsDialog = openVpnSettingsDialog;
        this.start = start;
        this.stop = stop;
        this.hideKeyboard = hideKeyboard;
        this.handleFailure = handleFailure;
        this.logConfigClick = logConfigClick;
        @SuppressWarnings("unchecked")
        ActivityResultCallback<Object> callback = (ActivityResultCallback<Object>) onConsentResult;
        this.consent = caller.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), callback::onActivityResult);
    }

    /** Shows the system's VPN consent dialog (the intent VpnService.prepare gave). */
    public void requestVpnPermission(Intent intent) {
        consent.launch(intent);
    }

    /** Consent given starts the VPN; refused, the VPN settings are offered. */
    public void onVpnPermissionResult(boolean granted) {
        if (granted) {
            startVpn();
        } else {
            openVpnSettingsDialog.invoke();
        }
    }

    /** Logs the config used and starts the VPN; a failure, or no selected config, is shown. */
    public void startVpn() {
        hideKeyboard.invoke();
        if (repository.c() == null) {
            LocalizedText text = Localization.lookup(new LocalizedText("LBL_NO_CONFIG_SELECTED", "Nenhuma configuracao selecionada", null));
            handleFailure.invoke(new IllegalStateException(text.text));
            return;
        }
        logConfigClick.invoke();
        try {
            start.invoke();
        } catch (RuntimeException error) {
            handleFailure.invoke(error);
        }
    }

    public void stopVpn() {
        stop.invoke();
    }
}

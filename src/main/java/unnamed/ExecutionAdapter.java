package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import kotlin.jvm.functions.Function1;

/**
 * Applies one kind of update to the native main screen of a Transaction (kind 28); index picks it:
 * 0 a whole state, 1 a presenter error, 2 the selected config, 3 the config data, 4 the VPN state,
 * 5 a reconnect attempt, 6 a VPN error, 7 to 9 the username, password and UUID, 10 the ads time left,
 * 11 the ping's latency.
 */
public final class ExecutionAdapter implements Function1<Object, Object> {
    public final Transaction transaction;
    public final int index;

    public ExecutionAdapter(Transaction transaction, int index) {
        this.transaction = transaction;
        this.index = index;
    }

    @Override
    public Object invoke(Object value) {
        ViewRef refs = ((ScreenBinding) transaction.root).refs;
        switch (index) {
            case 0: {
                ViewModelState state = (ViewModelState) value;
                applyLook(refs);
                setText(refs.usernameInput, state.username);
                setText(refs.passwordInput, state.password);
                setText(refs.uuidInput, state.uuid);
                showConfig(refs, state.config);
                showEndpointCount(refs, state.endpointCount);
                showState(refs, state.connectionState);
                break;
            }
            case 1:
            case 6:
                // A cleared error (null) shows nothing.
                if (value != null && transaction.source.getBoolean("APP_ERROR_TOAST_ENABLED", true)) {
                    Toast.makeText(refs.root.getContext(), String.valueOf(value), Toast.LENGTH_LONG).show();
                }
                break;
            case 2:
                showConfig(refs, (ProfileProvider) value);
                break;
            case 3: {
                CategoryBundle data = (CategoryBundle) value;
                showEndpointCount(refs, data == null ? 0 : data.configs.size());
                break;
            }
            case 4:
                showState(refs, (String) value);
                break;
            case 5: {
                int attempt = value == null ? 0 : (Integer) value;
                if (attempt > 0) {
                    refs.vpnStatusText.setText(refs.root.getContext().getString(com.matrix.pro.R.string.main_reconnecting, attempt));
                }
                break;
            }
            case 7:
                setText(refs.usernameInput, (String) value);
                break;
            case 8:
                setText(refs.passwordInput, (String) value);
                break;
            case 9:
                setText(refs.uuidInput, (String) value);
                break;
            case 10:
                showAdsTimeLeft(refs, (Integer) value);
                break;
            case 11:
                refs.pingText.setText((String) value);
                break;
            default:
                throw new IllegalStateException("No update for index " + index);
        }
        return NoOp.INSTANCE;
    }

    /** Sets the text only when it differs, so the input's own edits are not echoed back over the cursor. */
    private static void setText(EditText input, String text) {
        String value = text == null ? "" : text;
        if (!value.equals(input.getText().toString())) {
            input.setText(value);
        }
    }

    /**
     * The config's name, mode and icon; a V2Ray or Xray config asks for the UUID, the others for
     * username and password.
     */
    private void showConfig(ViewRef refs, ProfileProvider config) {
        if (config == null) {
            refs.selectedConfigNameText.setText(com.matrix.pro.R.string.main_select_config);
            refs.selectedConfigModeText.setText("");
            return;
        }
        refs.selectedConfigNameText.setText(config.getName());
        String mode = config.getMode() == null ? "" : config.getMode();
        refs.selectedConfigModeText.setText(mode);
        refs.selectedConfigModeText.setVisibility(transaction.source.getBoolean("APP_SHOW_CONNECTION_MODE", true) ? View.VISIBLE : View.GONE);
        Bitmap icon = decodeIcon(config.getIcon());
        if (icon != null) {
            refs.selectedConfigIcon.setImageBitmap(icon);
        } else {
            refs.selectedConfigIcon.setImageResource(com.matrix.pro.R.drawable.ic_placeholder);
        }
        String upper = mode.toUpperCase(java.util.Locale.ROOT);
        boolean uuidMode = upper.contains("V2RAY") || upper.contains("XRAY");
        refs.uuidInputContainer.setVisibility(uuidMode ? View.VISIBLE : View.GONE);
        refs.usernameInputContainer.setVisibility(uuidMode ? View.GONE : View.VISIBLE);
        refs.passwordInputContainer.setVisibility(uuidMode ? View.GONE : View.VISIBLE);
    }

    /** A Base64 image, with or without a data: prefix; null for anything else. */
    private static Bitmap decodeIcon(String icon) {
        if (icon == null || icon.isEmpty()) {
            return null;
        }
        String data = icon.startsWith("data:") ? icon.substring(icon.indexOf(',') + 1) : icon;
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException notBase64) {
            return null;
        }
    }

    private void showEndpointCount(ViewRef refs, int count) {
        refs.endpointCountText.setText(String.valueOf(count));
    }

    /** The status text (the state's label, as the tile shows it), the toggle's label and whether the inputs can be edited follow the VPN state. */
    private void showState(ViewRef refs, String state) {
        String name = state == null ? ConnectionController.DISCONNECTED : state;
        String label = name;
        for (ConnectionState known : ConnectionState.values()) {
            if (known.value.equals(name)) {
                label = Localization.lookup(known.labelKey()).text;
            }
        }
        refs.vpnStatusText.setText(label);
        boolean idle = ConnectionController.DISCONNECTED.equals(name);
        refs.mainActions.vpnToggleButton.setText(idle ? com.matrix.pro.R.string.main_connect : com.matrix.pro.R.string.main_disconnect);
        refs.usernameInput.setEnabled(idle);
        refs.passwordInput.setEnabled(idle);
        refs.uuidInput.setEnabled(idle);
        refs.selectedConfigContainer.setEnabled(idle);
    }

    /**
     * The app config's switches and colors: the action buttons, the optional cards (with the
     * local IP read once here) and the background and text colors. An unset or unparsable color
     * keeps the layout's own.
     */
    private void applyLook(ViewRef refs) {
        KeyValueStore config = transaction.source;
        MainActionsBinding actions = refs.mainActions;
        showIf(actions.updateActionButton, config.getBoolean("APP_BTN_UPDATE_ENABLED", true));
        // Each of these buttons stands over its word: the two show or hide together.
        showIf((View) actions.logActionButton.getParent(), config.getBoolean("APP_BTN_LOGGER_ENABLED", true));
        showIf((View) actions.pageActionButton.getParent(), config.getBoolean("APP_BTN_PAGE_ENABLED", true));
        showIf((View) actions.menuActionButton.getParent(), config.getBoolean("APP_BTN_MENU_ENABLED", true));
        showIf(refs.endpointCountCard, config.getBoolean("APP_ENDPOINT_COUNT_ENABLED", true));
        showIf(refs.pingCard, config.getBoolean("APP_PING_SERVICE_ENABLED", true));
        boolean localIp = config.getBoolean("APP_LOCAL_IP_ENABLED", true);
        showIf(refs.localIpCard, localIp);
        if (localIp) {
            refs.localIpText.setText(AppComponent.localAddress());
        }
        boolean ads = config.getBoolean("APP_ADS_ENABLED", false);
        showIf(refs.adsTimerCard, ads);
        showIf(refs.adBannerContainer, ads);
        if (ads) {
            int left = AppGlobals.resolve(TimeLimitHolder.class).secondsLeft();
            refs.adsProgress.setMax(Math.max(left, 1));
            showAdsTimeLeft(refs, left);
        }
        Integer background = parseColor(config.getString("APP_BACKGROUND_COLOR", ""));
        if (background != null) {
            refs.root.setBackgroundColor(background);
        }
        Integer text = parseColor(config.getString("APP_TEXT_COLOR", ""));
        if (text != null) {
            refs.selectedConfigNameText.setTextColor(text);
            refs.vpnStatusText.setTextColor(text);
        }
    }

    /** The ads card: the time left as a clock and in seconds, and as progress of the most it has shown. */
    private static void showAdsTimeLeft(ViewRef refs, int left) {
        android.content.Context context = refs.root.getContext();
        refs.adsTimerText.setText(context.getString(com.matrix.pro.R.string.main_ads_time,
                String.format(java.util.Locale.ROOT, "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60)));
        refs.adsRemainingText.setText(context.getString(com.matrix.pro.R.string.main_ads_left, left));
        if (left > refs.adsProgress.getMax()) {
            refs.adsProgress.setMax(left);
        }
        refs.adsProgress.setProgress(left);
    }

    /** Optional views may be absent from the layout. */
    private static void showIf(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    private static Integer parseColor(String color) {
        try {
            return color.isEmpty() ? null : Color.parseColor(color);
        } catch (IllegalArgumentException unparsable) {
            return null;
        }
    }
}

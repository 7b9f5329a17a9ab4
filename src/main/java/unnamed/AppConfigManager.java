package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Iterator;

/**
 * The app config (the APP_* keys of the key-value store): fetched from the backend (a JSON object
 * of APP_* keys at the app_config_url setting), cached, and published to the screen; also
 * the dialogs that send the user to the VPN and voice input settings.
 */
public final class AppConfigManager {
    /** The setting holding the address of the backend's app config document. */
    public static final String URL_KEY = "app_config_url";
    private static final String CACHE_KEY = "APP_CONFIG_CACHE";

    public final Activity activity;
    public final KeyValueStore store;
    public final TaskLoader loader = new TaskLoader();
    /** The app config last loaded; null before any. */
    public final StateFlowHolder<JSONObject> current = new StateFlowHolder<>();

    public AppConfigManager(Activity activity, KeyValueStore store) {
        this.activity = activity;
        this.store = store;
    }

    /** The app config document from the backend, with the retries of RetryingReader; null while no address is set. */
    public String fetch() {
        String url = store.getString(URL_KEY, null);
        try {
            return url == null || url.isEmpty() ? null : AppGlobals.resolve(RetryingReader.class).readWithRetry(url);
        } catch (IOException error) {
            throw new UncheckedIOException(error);
        }
    }

    /** Stores each key of the document by its JSON type, caches the document and publishes it. */
    public void apply(String document) {
        if (document == null) {
            return;
        }
        try {
            JSONObject config = new JSONObject(document);
            for (Iterator<String> keys = config.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = config.get(key);
                if (value instanceof Boolean) {
                    store.putBoolean(key, (Boolean) value);
                } else if (value instanceof Integer) {
                    store.putInt(key, (Integer) value);
                } else if (value instanceof Long) {
                    store.putLong(key, (Long) value);
                } else {
                    store.putString(key, String.valueOf(value));
                }
            }
            store.putString(CACHE_KEY, document);
            current.set(config);
        } catch (JSONException e) {
            Log.w("AppConfig", "Invalid app config", e);
        }
    }

    /** Publishes the cached app config; nothing when none is cached or it does not parse. */
    public void loadCachedAppConfig() {
        String cached = store.getString(CACHE_KEY, null);
        if (cached == null) {
            return;
        }
        try {
            current.set(new JSONObject(cached));
        } catch (JSONException e) {
            Log.w("AppConfig", "Invalid cached app config", e);
        }
    }

    /** Offers the VPN settings, where another app's always-on VPN can be turned off. */
    public void openVpnSettingsDialog() {
        showSettingsDialog(
                new LocalizedText("LBL_VPN_SETTINGS_TITLE", "Permissao de VPN", null),
                new LocalizedText("LBL_VPN_SETTINGS_MESSAGE", "Nao foi possivel iniciar a VPN. Verifique se outra VPN esta sempre ativa nas configuracoes de VPN.", null),
                new Intent(Settings.ACTION_VPN_SETTINGS));
    }

    /** Offers the voice input settings, where the app can be chosen as the device's assistant. */
    public void openVoiceInputSettingsDialog() {
        showSettingsDialog(
                new LocalizedText("LBL_VOICE_INPUT_TITLE", "Assistente digital", null),
                new LocalizedText("LBL_VOICE_INPUT_MESSAGE", "Defina este aplicativo como assistente digital para manter a conexao ativa.", null),
                new Intent(Settings.ACTION_VOICE_INPUT_SETTINGS));
    }

    private void showSettingsDialog(LocalizedText title, LocalizedText message, Intent settings) {
        new AlertDialog.Builder(activity)
                .setTitle(Localization.lookup(title).toCharSequence())
                .setMessage(Localization.lookup(message).toCharSequence())
                .setPositiveButton(Localization.lookup(new LocalizedText("LBL_OPEN_SETTINGS", "Abrir configuracoes", null)).toCharSequence(), (dialog, which) -> {
                    try {
                        activity.startActivity(settings);
                    } catch (ActivityNotFoundException e) {
                        Log.w("AppConfig", "No activity for " + settings, e);
                    }
                })
                .setNegativeButton(Localization.lookup(new LocalizedText("LBL_CANCEL", "Cancelar", null)).toCharSequence(), null)
                .show();
    }
}

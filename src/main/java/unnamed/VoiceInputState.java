package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.jvm.functions.Function0;

/**
 * The main screen's launchers for the voice input settings and the notification permission;
 * a granted permission runs onGranted, a refused one onDenied.
 */
public final class VoiceInputState {
    public final ActivityResultLauncher<Intent> settingsLauncher;
    public final ActivityResultLauncher<String> permissionLauncher;

    /** The caller must register before its activity starts, as registerForActivityResult requires. */
    public VoiceInputState(ActivityResultCaller caller, ActivityResultCallback<?> onSettingsResult, Function0<?> onDenied, Function0<?> onGranted) {
        @SuppressWarnings("unchecked")
        ActivityResultCallback<Object> callback = (ActivityResultCallback<Object>) onSettingsResult;
        this.settingsLauncher = caller.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), callback::onActivityResult);
        this.permissionLauncher = caller.registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (granted) {
                onGranted.invoke();
            } else {
                onDenied.invoke();
            }
        });
    }
}

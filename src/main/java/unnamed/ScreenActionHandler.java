package unnamed;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * The main screen's activity results, by kind: 0 the VPN consent dialog's, 2 the voice input
 * settings'.
 */
public final class ScreenActionHandler implements ActivityResultCallback<Object> {
    public final ScreenState state;
    public final int kind;

    public ScreenActionHandler(ScreenState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 0:
                state.vpnViewModel.getValue().onVpnPermissionResult(((ActivityResult) result).getResultCode() == Activity.RESULT_OK);
                return;
            case 2:
                // Back from the voice input settings: once the app is the assistant, its voice
                // interaction starts, after the notification permission where that must be asked.
                if (com.quatanix.framework.voice.AssistantService.isCurrent(state.activity)) {
                    if ((Boolean) new ScreenActionDispatcher(state, 9).invoke()) {
                        new ScreenActionDispatcher(state, 10).invoke();
                    } else {
                        new ScreenActionDispatcher(state, 2).invoke();
                    }
                }
                return;
            default:
                throw new IllegalStateException("No result handler for kind " + kind);
        }
    }
}

package com.quatanix.framework.voice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.service.voice.VoiceInteractionService;

import unnamed.EventAction;

/**
 * The app's voice interaction service, run by the system while the app is the device's assistant.
 * Only the assistant may switch airplane mode: each EventAction.AirplaneModeRequest ("1" on, "0"
 * off) is shown as a session of this service (AssistantSession), which asks the system for it.
 */
public class AssistantService extends VoiceInteractionService {
    private static volatile AssistantService running;
    /** The application whose airplane mode requests are taken; null before the first start. */
    private static Context listening;

    @Override
    public void onReady() {
        super.onReady();
        running = this;
    }

    @Override
    public void onShutdown() {
        running = null;
        super.onShutdown();
    }

    /** Takes the app's airplane mode requests from now on (AppGlobals.VoiceInteraction's start), once per application. */
    public static synchronized void listen(Context context) {
        Context app = context.getApplicationContext();
        if (listening != app) {
            listening = app;
            EventAction.register(app, (action, value) -> {
                if (action == EventAction.AirplaneModeRequest) {
                    request(app, "1".equals(value));
                }
            });
        }
    }

    /** Whether this app is the device's assistant (its voice interaction service is the active one). */
    public static boolean isCurrent(Context context) {
        return isActiveService(context, new ComponentName(context, AssistantService.class));
    }

    /**
     * Switches airplane mode through a session of the running service; when the app is not the
     * assistant, opens the airplane mode settings for the user instead.
     */
    static void request(Context context, boolean enabled) {
        AssistantService service = running;
        if (service != null && isCurrent(context)) {
            Bundle args = new Bundle();
            args.putBoolean(Settings.EXTRA_AIRPLANE_MODE_ENABLED, enabled);
            service.showSession(args, 0);
        } else {
            context.startActivity(new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}

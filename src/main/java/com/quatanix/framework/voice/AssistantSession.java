package com.quatanix.framework.voice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.service.voice.VoiceInteractionSession;

/**
 * A session of the app's assistant: shown for an airplane mode request, it asks the system to
 * switch airplane mode to the requested value, then ends.
 */
public class AssistantSession extends VoiceInteractionSession {
    public AssistantSession(Context context) {
        super(context);
    }

    @Override
    public void onShow(Bundle args, int showFlags) {
        super.onShow(args, showFlags);
        if (args != null && args.containsKey(Settings.EXTRA_AIRPLANE_MODE_ENABLED)) {
            startVoiceActivity(new Intent(Settings.ACTION_VOICE_CONTROL_AIRPLANE_MODE)
                    .putExtra(Settings.EXTRA_AIRPLANE_MODE_ENABLED, args.getBoolean(Settings.EXTRA_AIRPLANE_MODE_ENABLED)));
        }
        finish();
    }
}

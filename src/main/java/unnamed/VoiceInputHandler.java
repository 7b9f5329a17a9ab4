/*
 * Lets the page open the system voice input settings: execute builds the settings intent and hands
 * it to the channel to launch.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.webkit.JavascriptInterface;

/** DtGoToVoiceInputSettings: the page opens the voice input settings. */
public final class VoiceInputHandler {
    public final SessionContinuation channel;

    public VoiceInputHandler(SessionContinuation channel) {
        this.channel = channel;
    }

    @JavascriptInterface
    public final void execute() {
        channel.launch(new Intent(Settings.ACTION_VOICE_INPUT_SETTINGS));
    }
}

package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.webkit.JavascriptInterface;

/** DtAirplaneDeactivate: the page asks for airplane mode off. */
public final class AirplaneDeactivateHandler {
    public final MainHolder holder;

    public AirplaneDeactivateHandler(MainHolder holder) {
        this.holder = holder;
    }

    /**
     * Apps cannot switch airplane mode themselves, so when it is not already off the airplane
     * mode settings are opened for the user.
     */
    @JavascriptInterface
    public final void execute() {
        if (new AirplaneStateHandler(holder).execute() != false) {
            holder.app.context.startActivity(new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}

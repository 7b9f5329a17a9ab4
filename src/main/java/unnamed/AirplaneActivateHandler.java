package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.webkit.JavascriptInterface;

/** DtAirplaneActivate: the page asks for airplane mode on. */
public final class AirplaneActivateHandler {
    public final MainHolder holder;

    public AirplaneActivateHandler(MainHolder holder) {
        this.holder = holder;
    }

    /**
     * Apps cannot switch airplane mode themselves, so when it is not already on the airplane
     * mode settings are opened for the user.
     */
    @JavascriptInterface
    public final void execute() {
        if (new AirplaneStateHandler(holder).execute() != true) {
            holder.app.context.startActivity(new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}

package unnamed;

import android.webkit.JavascriptInterface;

/** DtAirplaneActivate: the page asks for airplane mode on. */
public final class AirplaneActivateHandler {
    public final MainHolder holder;

    public AirplaneActivateHandler(MainHolder holder) {
        this.holder = holder;
    }

    /** Asks for airplane mode on through the app's assistant (EventAction.AirplaneModeRequest). */
    @JavascriptInterface
    public final void execute() {
        EventAction.AirplaneModeRequest.dispatch(holder.app.context, "1");
    }
}

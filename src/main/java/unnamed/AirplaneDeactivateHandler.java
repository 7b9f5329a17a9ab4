package unnamed;

import android.webkit.JavascriptInterface;

/** DtAirplaneDeactivate: the page asks for airplane mode off. */
public final class AirplaneDeactivateHandler {
    public final MainHolder holder;

    public AirplaneDeactivateHandler(MainHolder holder) {
        this.holder = holder;
    }

    /** Asks for airplane mode off through the app's assistant (EventAction.AirplaneModeRequest). */
    @JavascriptInterface
    public final void execute() {
        EventAction.AirplaneModeRequest.dispatch(holder.app.context, "0");
    }
}

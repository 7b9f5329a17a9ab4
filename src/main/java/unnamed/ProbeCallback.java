package unnamed;

import android.widget.TextView;

/** Shows a ping's latency ("-1 ms" when every try failed) on the ping card and keeps it for DtGetPingResult. */
public final class ProbeCallback {
    public final TextView pingText;
    public final AppComponent app;

    public ProbeCallback(TextView pingText, AppComponent app) {
        this.pingText = pingText;
        this.app = app;
    }

    public void onResult(long latency) {
        String text = latency + " ms";
        if (pingText != null) {
            pingText.setText(text);
        }
        app.pingResult.set(text);
    }
}

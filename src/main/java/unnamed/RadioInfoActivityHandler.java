package unnamed;

import android.content.Intent;
import android.os.Build;
import android.webkit.JavascriptInterface;

/** DtStartRadioInfoActivity: the page opens the system's phone and radio information screen. */
public final class RadioInfoActivityHandler {
    public final SessionContinuation channel;

    public RadioInfoActivityHandler(SessionContinuation channel) {
        this.channel = channel;
    }

    /** The screen moved from the Settings app to the Phone app in Android 10. */
    @JavascriptInterface
    public final void execute() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent.setClassName("com.android.phone", "com.android.phone.settings.RadioInfo");
        } else {
            intent.setClassName("com.android.settings", "com.android.settings.RadioInfo");
        }
        channel.launch(intent);
    }
}

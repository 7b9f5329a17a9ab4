package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.webkit.JavascriptInterface;

/** DtGetDeviceID: the page reads the device's id (Android's ANDROID_ID for this app). */
public final class DeviceIdHandler {
    @JavascriptInterface
    public final String execute() {
        Context context = AppGlobals.resolve(Context.class);
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}

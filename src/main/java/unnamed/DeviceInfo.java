package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * The device's id as the app's backend knows it: Android's ANDROID_ID, read once.
 */
public final class DeviceInfo {
    public static final String deviceId = Settings.Secure.getString(AppGlobals.resolve(Context.class).getContentResolver(), Settings.Secure.ANDROID_ID);

    private DeviceInfo() {
    }
}

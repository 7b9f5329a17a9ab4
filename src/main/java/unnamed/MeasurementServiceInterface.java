/*
 * Binder interface to a measurement service. Most of its calls take an AppInfo for the calling
 * app. It covers event logging and encoding, user and conditional user properties, consent,
 * default event parameters, sessions and identifier lookups. Query methods return lists, a byte
 * array, a string or a BundleResult, and the rest return void.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface MeasurementServiceInterface extends IInterface {
    void setDefaultEventParameters(Bundle bundle, AppInfo app);

    void setUserProperty(UserProperty property, AppInfo app);

    void performAction(AppInfo app, Bundle bundle, ResponseCallback callback);

    void endSession(AppInfo app);

    void getAppInstanceId(AppInfo app);

    void setConsent(AppInfo app, ConsentSettings consent);

    List getUserProperties(String first, String second, String third, boolean flag);

    void getCurrentScreenClassV2(AppInfo app);

    void logEvent(EventParcel event, AppInfo app);

    List getConditionalUserPropertiesInBatches(String first, String second, AppInfo app);

    byte[] encodeEvent(EventParcel event, String name);

    void getCurrentScreenNameV2(AppInfo app);

    void getGmpAppIdV2(AppInfo app);

    /**
     * Unlike getUserProperties, this variant takes an AppInfo in place of a third string.
     */
    List getUserPropertiesV2(String first, String second, boolean flag, AppInfo app);

    void setVersionCode(AppInfo app);

    void sendRequest(AppInfo app, RequestParams params, RequestCallback callback);

    void subtractExpenditure(AppInfo app);

    void setPropertyRecord(PropertyRecord record, AppInfo app);

    void onSessionCreated(long time, String first, String second, String third);

    String getIdentifier(AppInfo app);

    List getConditionalUserProperties(String first, String second, String third);

    BundleResult handleBundle(AppInfo app);
}

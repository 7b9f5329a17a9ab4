/*
 * Holds one log tag, created once through WmLogger.createTag when the class loads.
 */
package unnamed;

public abstract class BatteryNotLowTags {
    public static final String TAG = WmLogger.createTag("BatteryNotLowTracker");
}

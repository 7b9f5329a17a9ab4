/*
 * Builds, when the class loads, a table from LookupType ordinals to switch case numbers 1 to 3;
 * any slot left at zero matches no case.
 */
package unnamed;

import java.util.LinkedHashMap;

// Maps constant ordinals to the case labels of a switch.
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$LookupType;

    static {
        int[] labels = new int[LookupType.values().length];
        // Each assignment sits in its own NoSuchFieldError guard, so an error there leaves just
        // that slot at zero and the rest are still filled.
        try {
            LinkedHashMap map = LookupType.REGISTRY;
            labels[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap map = LookupType.REGISTRY;
            labels[8] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap map = LookupType.REGISTRY;
            labels[11] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LookupType = labels;
    }
}

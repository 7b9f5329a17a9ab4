/*
 * Picks the scroll helper for a NestedScrollView by platform level: ApiScrollHelper from
 * VANILLA_ICE_CREAM on, otherwise LegacyScrollHelper built with 26.
 */
package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollHelper {
    public final ScrollHelper helper;

    public NestedScrollHelper(NestedScrollView nestedScrollView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            this.helper = new ApiScrollHelper(nestedScrollView);
        } else {
            this.helper = new LegacyScrollHelper(26);
        }
    }
}

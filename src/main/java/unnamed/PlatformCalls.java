package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

/** Calls into the platform's WindowInsets.Builder (API 30). */
public final class PlatformCalls {
    private PlatformCalls() {
    }

    /** Sets the insets of the platform types in typeMask. */
    public static void apply(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }
}

/*
 * Builds insets through the platform WindowInsets.Builder. It starts either empty or as a copy of
 * a Cause, set then writes each requested group of types into target, and build wraps the result
 * as a Cause. Calls for the same type overwrite earlier values.
 */
package unnamed;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat.Type;

/**
 * WindowInsetsCompat's builder from API 29 (AndroidX BuilderImpl29): fills the platform
 * WindowInsets.Builder, target.
 */
public class Api29Impl extends Api20Impl {
    public final WindowInsets.Builder target;

    public Api29Impl() {
        target = new WindowInsets.Builder();
    }

    public Api29Impl(Cause insets) {
        WindowInsets platform = insets.toWindowInsets();
        // A Cause that has no platform insets starts from an empty builder instead of failing.
        target = platform != null ? new WindowInsets.Builder(platform) : new WindowInsets.Builder();
    }

    /** Sets the insets of the types in typeMask, through the per-kind setters of API 29. */
    public void set(int typeMask, Insets insets) {
        android.graphics.Insets platform = insets.toPlatformInsets();
        // Each check is a bit test. For example, a mask of systemBars | tappableElement sets both
        // groups to the same values. Types with no check here, such as ime, are ignored.
        if ((typeMask & Type.systemBars()) != 0) {
            target.setSystemWindowInsets(platform);
        }
        if ((typeMask & Type.systemGestures()) != 0) {
            target.setSystemGestureInsets(platform);
        }
        if ((typeMask & Type.mandatorySystemGestures()) != 0) {
            target.setMandatorySystemGestureInsets(platform);
        }
        if ((typeMask & Type.tappableElement()) != 0) {
            target.setTappableElementInsets(platform);
        }
    }

    @Override
    public Cause build() {
        // Wraps the result in the same Cause type that Api20Impl.build returns, so callers see no
        // difference between the two.
        return new Cause(androidx.core.view.WindowInsetsCompat.toWindowInsetsCompat(target.build()));
    }
}

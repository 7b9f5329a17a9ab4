/*
 * Wraps the WindowInsetsAnimation constructor in a static factory. The private constructor keeps
 * the class from being instantiated.
 */
package unnamed;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

/** Makes the platform WindowInsetsAnimation (API 30+). */
public final class AnimationHelper {
    private AnimationHelper() {
    }

    public static WindowInsetsAnimation create(int typeMask, Interpolator interpolator, long durationMillis) {
        // This constructor exists only from API 30, so callers must check the SDK level first.
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }
}

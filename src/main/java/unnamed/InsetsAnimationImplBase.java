/*
 * Holds an insets animation's type mask, interpolator and duration in milliseconds for releases
 * before API 30, where no platform animation is wrapped.
 */
package unnamed;

import android.view.animation.Interpolator;

/** InsetsAnimationImpl before API 30: keeps mask, interpolator and duration. */
public final class InsetsAnimationImplBase extends InsetsAnimationImpl {
    public final int typeMask;
    public final Interpolator interpolator;
    public final long durationMillis;

    public InsetsAnimationImplBase(int typeMask, Interpolator interpolator, long durationMillis) {
        this.typeMask = typeMask;
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
    }
}

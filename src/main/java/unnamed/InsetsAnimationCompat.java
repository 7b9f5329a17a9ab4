/*
 * Picks the insets-animation implementation: API 30 and later wrap a platform animation from
 * AnimationHelper, while older releases use a base implementation that keeps the mask,
 * interpolator and duration.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Interpolator;

public final class InsetsAnimationCompat {
   public InsetsAnimationImpl mImpl;

   public InsetsAnimationCompat(int typeMask, Interpolator interpolator, long durationMillis) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         this.mImpl = new InsetsAnimationImplApi30(AnimationHelper.create(typeMask, interpolator, durationMillis));
      } else {
         this.mImpl = new InsetsAnimationImplBase(typeMask, interpolator, durationMillis);
      }
   }
}

package unnamed;

import android.view.WindowInsetsAnimation;

/** InsetsAnimationImpl on API 30 and up: wraps the platform animation. */
public final class InsetsAnimationImplApi30 extends InsetsAnimationImpl {
    public final WindowInsetsAnimation animation;

    public InsetsAnimationImplApi30(WindowInsetsAnimation animation) {
        this.animation = animation;
    }
}

package unnamed;

/** Implementation behind InsetsAnimationCompat (WindowInsetsAnimationCompat.Impl). */
public abstract class InsetsAnimationImpl {
}

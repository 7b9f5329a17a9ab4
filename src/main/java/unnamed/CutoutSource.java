package unnamed;

/**
 * The display's shape (AndroidX DisplayShapeCompat, newer than the served androidx.core): only
 * taken, and ignored, by the base WindowInsetsCompat.setDisplayCutout.
 */
public final class CutoutSource {
}

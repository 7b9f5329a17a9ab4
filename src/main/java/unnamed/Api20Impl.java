package unnamed;

/**
 * WindowInsetsCompat's builder below API 29 (AndroidX BuilderImpl20) and the base of the newer
 * ones: builds through the served androidx builder.
 */
public class Api20Impl {
    /** Insets with everything consumed. */
    public Cause build() {
        return new Cause(new androidx.core.view.WindowInsetsCompat.Builder().build());
    }
}

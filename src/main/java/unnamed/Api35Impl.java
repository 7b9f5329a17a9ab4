package unnamed;

/** WindowInsetsCompat's builder from API 35 (AndroidX BuilderImpl35). */
public class Api35Impl extends Api34Impl {
}

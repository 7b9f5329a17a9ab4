package unnamed;

/** WindowInsetsCompat's builder from API 36 (AndroidX BuilderImpl36). */
public class Api36Impl extends Api35Impl {
}

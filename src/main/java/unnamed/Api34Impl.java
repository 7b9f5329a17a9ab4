package unnamed;

/** WindowInsetsCompat's builder from API 34 (AndroidX BuilderImpl34). */
public class Api34Impl extends Wrapper {
}

package unnamed;

/**
 * A set of window insets: the served androidx WindowInsetsCompat, with impl, whose consume
 * methods hand on to the served ones.
 */
public class Cause extends androidx.core.view.WindowInsetsCompat {
    public final WindowInsetsCompat impl = new WindowInsetsCompat(this) {
        @Override
        public Cause consumeDisplayCutout() {
            return new Cause(Cause.this.consumeDisplayCutout());
        }

        @Override
        public Cause consumeStableInsets() {
            return new Cause(Cause.this.consumeStableInsets());
        }

        @Override
        public Cause consumeSystemWindowInsets() {
            return new Cause(Cause.this.consumeSystemWindowInsets());
        }
    };

    public Cause(androidx.core.view.WindowInsetsCompat insets) {
        super(insets);
    }
}

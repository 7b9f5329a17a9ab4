package unnamed;

/** ScrollHelper before API 35; keeps the int it is made with. */
public final class LegacyScrollHelper extends ScrollHelper {
    public final int kind;

    public LegacyScrollHelper(int kind) {
        this.kind = kind;
    }
}

package unnamed;

/**
 * A name that tells apart definitions of one type, and names the scope they live in.
 */
public final class Qualifier {
    /** The scope every definition of the app is declared in. */
    public static final Qualifier ROOT_SCOPE = new Qualifier("_root_");

    public final String value;

    public Qualifier(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}

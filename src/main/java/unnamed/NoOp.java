package unnamed;

/** The unit value: a single instance with no state. */
public final class NoOp {
    public static final NoOp INSTANCE = new NoOp();

    private NoOp() {
    }
}

package unnamed;

/** The unit value of the settings bridges: a single instance with no state. */
public final class Singleton {
    public static final Singleton INSTANCE = new Singleton();

    private Singleton() {
    }
}

package unnamed;

/** One entry of a Registry, under its key. */
public final class Registration {
    public final String key;

    public Registration(String key) {
        this.key = key;
    }
}

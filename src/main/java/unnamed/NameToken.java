package unnamed;

/** One name, as CombinedIterator yields it. */
public final class NameToken {
    public final String name;

    public NameToken(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

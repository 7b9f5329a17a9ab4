package unnamed;

/** Where a set of config options comes from; kind names the source. */
public final class OptionSource {
    public final int kind;

    public OptionSource(int kind) {
        this.kind = kind;
    }
}

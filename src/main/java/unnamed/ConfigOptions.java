package unnamed;

/** A set of config options: the source they come from and their flags. */
public final class ConfigOptions {
    public final OptionSource source;
    public final int flags;

    public ConfigOptions(OptionSource source, int flags) {
        this.source = source;
        this.flags = flags;
    }
}

package unnamed;

/**
 * A JSON format's configuration (kotlinx.serialization's Json): the naming strategy that renames
 * class properties, null to keep their names.
 */
public final class Collector {
    public final EventHandler namingStrategy;

    public Collector(EventHandler namingStrategy) {
        this.namingStrategy = namingStrategy;
    }
}

/*
 * Exposes one shared ConfigurableProviderAdapter, built with 19, as the default table.
 */
package unnamed;

public abstract class SharedConstants {

    public static final ConfigurableProviderAdapter DEFAULT_TABLE = new ConfigurableProviderAdapter(19);
}

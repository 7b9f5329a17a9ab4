/*
 * Holds a two-entry shared mask table and runs an EagerInitializer when the class loads.
 */
package unnamed;

public abstract class MaskConstants {
    public static final long[] MASKS = {-9187201950435737345L, -1L};

    static {
        new EagerInitializer(0);
    }
}

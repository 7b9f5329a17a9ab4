/*
 * A singleton key whose name is "config"; every ConfigKey counts as equal and all share one
 * constant hash.
 */
package unnamed;

public final class ConfigKey implements NamedKey {
    public static final ConfigKey INSTANCE = new ConfigKey();

    @Override
    public final String getName() {
        return "config";
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Any other ConfigKey is equal too, which keeps equals consistent with the fixed hash.
            return (obj instanceof ConfigKey) && true;
        }
        return true;
    }

    public final int hashCode() {
        return 967007289;
    }

    public final String toString() {
        return "Config";
    }
}

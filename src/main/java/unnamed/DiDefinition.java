package unnamed;

import java.util.ArrayList;

import kotlin.reflect.KClass;

/**
 * One container definition: the type it provides, the provider that builds an instance from the
 * container, and its kind (1 single instance, 2 new instance on every lookup).
 */
public final class DiDefinition {
    public final KClass primaryType;
    public final EventHandler provider;
    public final int kind;
    /** Further types the instance is also known by; the module maps those keys itself. */
    public final ArrayList<KClass> secondaryTypes = new ArrayList<>();

    public DiDefinition(KClass primaryType, EventHandler provider, int kind) {
        this.primaryType = primaryType;
        this.provider = provider;
        this.kind = kind;
    }
}

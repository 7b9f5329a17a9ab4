package unnamed;

import java.util.Set;

/**
 * A Firebase component definition: its optional name, the interfaces it provides, its dependencies,
 * how it is instantiated, its type, the factory that makes it and the events it publishes.
 */
public final class ComponentDef {
    public final String name;
    public final Set interfaces;
    public final Set dependencies;
    public final int instantiation;
    public final int type;
    public final Object factory;
    public final Set events;

    public ComponentDef(String name, Set interfaces, Set dependencies, int instantiation, int type, Object factory, Set events) {
        this.name = name;
        this.interfaces = interfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.events = events;
    }
}

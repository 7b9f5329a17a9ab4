package unnamed;

/**
 * A Firebase component factory that stands for a named component's own factory (kind 0: the
 * traced one a registrar's named components get), keeping the name and the original definition.
 */
public final class NamedFactory {
    public final int kind;
    public final String name;
    public final ComponentDef definition;

    public NamedFactory(int kind, String name, ComponentDef definition) {
        this.kind = kind;
        this.name = name;
        this.definition = definition;
    }
}

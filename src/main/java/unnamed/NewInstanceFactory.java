package unnamed;

/**
 * Builds a new instance of its definition's type on every lookup.
 */
public class NewInstanceFactory {
    public final DiDefinition definition;

    public NewInstanceFactory(DiDefinition definition) {
        this.definition = definition;
    }

    /** The provider gets the container, so it can look up what the instance needs. */
    public Object get(AppGlobals container) {
        return definition.provider.invoke(container);
    }
}

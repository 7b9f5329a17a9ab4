package unnamed;

/**
 * Builds its definition's instance on the first lookup and hands back that same one afterwards.
 */
public final class SingletonFactory extends NewInstanceFactory {
    private Object instance;

    public SingletonFactory(DiDefinition definition) {
        super(definition);
    }

    @Override
    public synchronized Object get(AppGlobals container) {
        if (instance == null) {
            instance = super.get(container);
        }
        return instance;
    }
}

package unnamed;

/**
 * Looks up how a JSON format names a type's elements.
 */
public abstract class Resolver {
    /** The naming strategy json applies to descriptor: its own for classes, none for other kinds. */
    public static EventHandler resolve(Collector json, Model descriptor) {
        return descriptor.kind() == Kinds.CLASS ? json.namingStrategy : null;
    }

    /** The resolution for the context and options (DelegatingResolver: a fixed one). */
    public abstract Resolution resolve(ResolveContext context, Options options);
}

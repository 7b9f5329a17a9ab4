package unnamed;

/** The context of a Resolver lookup; its callers use no member of it. */
public interface ResolveContext {
}

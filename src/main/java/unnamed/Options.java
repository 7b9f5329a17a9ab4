package unnamed;

/** The options of a Resolver lookup; its callers use no member of it. */
public interface Options {
}

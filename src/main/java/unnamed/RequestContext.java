package unnamed;

/** The context a Transformer gets with each request; its callers use no member of it. */
public interface RequestContext {
}

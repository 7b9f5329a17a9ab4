package unnamed;

/** What a Resolver resolves to; its callers use no member of it. */
public interface Resolution {
}

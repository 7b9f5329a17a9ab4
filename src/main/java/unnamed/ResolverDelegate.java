package unnamed;

/** The fixed resolution a DelegatingResolver returns; its callers use no member of it. */
public interface ResolverDelegate extends Resolution {
}

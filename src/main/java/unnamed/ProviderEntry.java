package unnamed;

/** One entry of a ProviderRegistry: the type it serves and its provider. */
public final class ProviderEntry {
    public Class type;
    public Provider provider;
}

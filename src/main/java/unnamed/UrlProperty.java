package unnamed;

public final class UrlProperty extends ah2 {
    public static final UrlProperty INSTANCE;

    static {
        INSTANCE = new UrlProperty(Endpoint.class, "url", "getUrl()Ljava/lang/String;");
    }

    public UrlProperty(Class owner, String name, String signature) {
        super(owner, name, signature);
    }

    /**
     * Reads Endpoint.url directly. Any other receiver throws ClassCastException.
     */
    @Override
    public final Object A(Object thisRef) {
        return ((Endpoint) thisRef).url;
    }
}

/*
 * Kotlin property reference to the url of an Endpoint, whose one shared INSTANCE reads the field
 * directly.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class UrlProperty extends PropertyReference1Impl {
    public static final UrlProperty INSTANCE;

    static {
        INSTANCE = new UrlProperty(Endpoint.class, "url", "getUrl()Ljava/lang/String;");
    }

    public UrlProperty(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }

    @Override
    public final Object get(Object thisRef) {
        // thisRef must be an Endpoint, or the cast throws ClassCastException.
        return ((Endpoint) thisRef).url;
    }
}

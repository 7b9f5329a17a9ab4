package unnamed;

/**
 * Base of TypedKey and of PublicKeyHolder (there BouncyCastle's AsymmetricKeyParameter role);
 * equality is Object's unless a subclass narrows it.
 */
public abstract class BaseKey {
    /** Whether the key is private; false for the keys built without saying. */
    public final boolean isPrivate;

    protected BaseKey() {
        this(false);
    }

    protected BaseKey(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }
}

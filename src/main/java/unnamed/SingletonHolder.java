/*
 * Shares one Provider instance through INSTANCE; the class declares no other members.
 */
package unnamed;

public final class SingletonHolder implements Provider {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}

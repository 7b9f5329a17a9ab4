package unnamed;

/**
 * A provider whose value holder arrives later (Firebase components' OptionalProvider): state is
 * UNSET until provided, and listener waits for it.
 */
public final class LazyProvider {
    public static final Object UNSET = new Object();

    public Object state = UNSET;
    public ProvideListener listener;
}

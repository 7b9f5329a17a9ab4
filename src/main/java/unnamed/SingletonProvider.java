package unnamed;

/** Holds one value made up front (Dagger InstanceFactory). */
public final class SingletonProvider {
    public final Object value;

    public SingletonProvider(Object value) {
        this.value = value;
    }
}

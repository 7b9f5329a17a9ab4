package unnamed;

/** Dagger's InstanceFactory: a provider that always hands out the one value it was given. */
public final class InstanceProvider implements ValueProvider {
    public final Object value;

    public InstanceProvider(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}

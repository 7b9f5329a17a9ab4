/*
 * Shared supplier whose get returns the value of a SingletonProvider. That provider is built once,
 * around a CounterState created with argument 1.
 */
package unnamed;

public final class CounterStateSupplier implements ProviderSource {

    public static final CounterStateSupplier INSTANCE = new CounterStateSupplier();

    public final SingletonProvider provider;

    public CounterStateSupplier() {

        CounterState counterState = new CounterState(1); // base type 0, an OTS hash address

        provider = new SingletonProvider(counterState);

    }


    @Override
    public final Object get() {
        return provider.value;
    }
}

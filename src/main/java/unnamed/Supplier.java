package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument function in its shrunk-build form: get() is Kotlin's Function0.invoke(), and it
 * is also a java.util.function.Supplier.
 */
public interface Supplier<R> extends Function0<R>, java.util.function.Supplier<R> {
    @Override
    R get();

    @Override
    default R invoke() {
        return get();
    }
}

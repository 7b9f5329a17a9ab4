/*
 * Runs one of two actions picked by id, through either Kotlin's Function0.invoke or Supplier.get.
 * The receiver is cast to the type that case expects, so a mismatched id and receiver fail with a
 * ClassCastException.
 */
package unnamed;

import com.quatanix.presentation.ui.MainActivity;

import kotlin.jvm.functions.Function0;

/** A no-argument lambda whose work is picked by id; receiver is what that case works on. */
public final class ReceiverLambda implements Function0, Supplier {
    public final int id;
    public final Object receiver;

    public ReceiverLambda(int id, Object receiver) {
        this.id = id;
        this.receiver = receiver;
    }

    @Override
    public Object get() {
        return invoke();
    }

    @Override
    public Object invoke() {
        switch (id) {
            case 3:
                return ConfigRepository.loadBytes((ConfigRepository) receiver);
            case 22:
                return new ScreenState((MainActivity) receiver);
            default:
                // An unknown id is caught only when the lambda is invoked, not when it is built.
                throw new IllegalStateException("ReceiverLambda has no case " + id);
        }
    }
}

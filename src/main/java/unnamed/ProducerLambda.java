package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * A dialog fragment's view-model producers, by kind: 6 and 12 give the owner (the host activity),
 * 13 gives the main view model, 7 the configs view model of the owner that the first producer gives.
 */
public final class ProducerLambda implements Function0<Object> {
    public final int kind;
    public final Fragment fragment;
    public final Function0<?> ownerProducer;

    public ProducerLambda(int kind, Fragment fragment) {
        this(fragment, null, kind);
    }

    public ProducerLambda(Fragment fragment, Function0<?> ownerProducer, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 6:
            case 12:
                return fragment.requireActivity();
            case 7:
                // The configs view model lives in the owner's store, so the picker shares the main
                // screen's instance.
                return new ViewModelProvider((ViewModelStoreOwner) ownerProducer.invoke()).get(VpnSession.class);
            case 13:
                // The owner must be there (a detached fragment fails here). The main view model is
                // one app-wide instance in the DI container, so every owner gets the same one.
                ownerProducer.invoke();
                return AppGlobals.resolve(AppComponent.class);
            default:
                throw new IllegalStateException("No producer of kind " + kind);
        }
    }
}

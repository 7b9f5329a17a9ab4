package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

/** Initializers of lazy values, the one made picked by kind. */
public final class IndexedSupplier implements Function0 {
    public final int kind;

    public IndexedSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 20:
                // The main looper's handler; null where no main looper exists.
                Looper looper = Looper.getMainLooper();
                return looper != null ? new Handler(looper) : null;
            default:
                throw new IllegalStateException("No initializer for kind " + kind);
        }
    }
}

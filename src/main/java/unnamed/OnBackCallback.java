package unnamed;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;

/** An enabled back-press callback, what it does picked by kind. */
public final class OnBackCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object target;

    public OnBackCallback(int kind, Object target) {
        super(true);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 2:
                // Hands the back press to the lambda, with this callback as its receiver.
                ((Function1<Object, ?>) target).invoke(this);
                return;
            default:
                throw new IllegalStateException("No back action for kind " + kind);
        }
    }
}

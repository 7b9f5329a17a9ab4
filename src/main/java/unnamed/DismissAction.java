package unnamed;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Closes a dialog on an event the first time it is seen (a ConsumableEvent), by kind: 0 dismisses
 * it, 1 cancels it.
 */
public final class DismissAction implements Function1<Object, Object> {
    public final Dialog dialog;
    public final int kind;

    public DismissAction(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object event) {
        if (event != null) {
            ((ConsumableEvent) event).consume(content -> {
                if (kind == 0) {
                    dialog.dismiss();
                } else {
                    dialog.cancel();
                }
                return Unit.INSTANCE;
            });
        }
        return Unit.INSTANCE;
    }
}

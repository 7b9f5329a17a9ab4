package unnamed;

import android.content.Context;

/**
 * Provider of the declared context: kind 0 for the Application, 1 for any other context.
 */
public final class ContextDefinition implements EventHandler {
    public final Context context;
    public final int kind;

    public ContextDefinition(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object container) {
        return context;
    }
}

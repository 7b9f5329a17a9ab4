package unnamed;

import android.app.Application;

import kotlin.jvm.functions.Function1;

/** Applies each value it is handed through action, on behalf of owner in the application. */
public final class AdaptedLambda implements EventHandler {
    public final Application application;
    public final Object owner;
    public final Function1<Object, ?> action;

    public AdaptedLambda(Application application, Object owner, Function1<Object, ?> action) {
        this.application = application;
        this.owner = owner;
        this.action = action;
    }

    @Override
    public Object invoke(Object value) {
        return action.invoke(value);
    }
}

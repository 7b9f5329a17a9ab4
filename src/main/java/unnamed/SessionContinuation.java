package unnamed;

import android.content.Context;
import android.content.Intent;

/** Hands a target to the page bridges that need it; kind picks the target (6: the activity channel). */
public final class SessionContinuation {
    public final int kind;
    public final Object target;

    public SessionContinuation(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Opens the intent's activity through the channel. */
    public void launch(Intent intent) {
        ((EventChannel) target).send(intent);
    }

    public Context context() {
        return ((EventChannel) target).context;
    }
}

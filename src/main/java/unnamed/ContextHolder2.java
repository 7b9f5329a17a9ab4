package unnamed;

import android.content.Context;

/** Holds a context for the tasks that look up its system services. */
public final class ContextHolder2 {
    public final Context context;

    public ContextHolder2(Context context) {
        this.context = context;
    }
}

package unnamed;

import android.content.Context;

/** Holds a context for the tasks that look up its system services. */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}

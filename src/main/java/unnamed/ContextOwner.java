package unnamed;

import android.content.Context;

/** The owner of a context that receivers are registered with (AppCompat's delegate role). */
public class ContextOwner {
    public final Context context;

    public ContextOwner(Context context) {
        this.context = context;
    }
}

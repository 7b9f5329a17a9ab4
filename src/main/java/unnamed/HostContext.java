package unnamed;

import android.content.Context;

/** The context of a fragment manager's host: the Android context it runs in. */
public final class HostContext {
    public final Context base;

    public HostContext(Context base) {
        this.base = base;
    }
}

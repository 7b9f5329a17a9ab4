package unnamed;

import android.content.Context;

/** Holds the context that links found by the network checks are opened from. */
public final class NetworkMonitor {
    public final Context context;

    public NetworkMonitor(Context context) {
        this.context = context;
    }
}

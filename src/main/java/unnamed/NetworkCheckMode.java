package unnamed;

import android.net.NetworkCapabilities;

/** What a network must offer to count as connected. */
public enum NetworkCheckMode {
    /** Any network with internet access. */
    DEFAULT;

    public boolean accepts(NetworkCapabilities capabilities) {
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}

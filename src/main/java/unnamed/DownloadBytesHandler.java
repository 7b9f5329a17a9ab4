package unnamed;

import android.net.TrafficStats;
import android.webkit.JavascriptInterface;

/** DtGetNetworkDownloadBytes: the page reads the bytes the device has received since boot. */
public final class DownloadBytesHandler {
    /** An unsupported count (-1) is passed through; a failing read gives 0. */
    @JavascriptInterface
    public final long execute() {
        try {
            return TrafficStats.getTotalRxBytes();
        } catch (RuntimeException error) {
            return 0L;
        }
    }
}

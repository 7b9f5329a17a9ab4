/*
 * Exposes the device's total transmitted byte count to WebView JavaScript, returning 0 if reading
 * the statistic throws.
 */
package unnamed;

import android.net.TrafficStats;
import android.webkit.JavascriptInterface;

import kotlin.Result.Failure;

public final class TrafficBridge {
   @JavascriptInterface
   public final long execute() {
      Object result;
      try {
         result = TrafficStats.getTotalTxBytes();
      } catch (Throwable error) {
         result = new Failure(error);
      }

      // A Failure is replaced by 0 before unboxing, so the JavaScript caller never sees an
      // exception.
      Long fallback = 0L;
      if (result instanceof Failure) {
         result = fallback;
      }

      return ((Number)result).longValue();
   }
}

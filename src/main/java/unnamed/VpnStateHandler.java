/*
 * Script-callable getter that returns the current value of the app connection's state flow as a
 * string.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public final class VpnStateHandler {
   public final MainHolder webHost;

   public VpnStateHandler(MainHolder webHost) {
      this.webHost = webHost;
   }

   @JavascriptInterface
   public final String execute() {
      return this.webHost.app.connection.stateFlow.getValue();
   }
}

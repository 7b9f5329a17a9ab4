/*
 * WebView bridge that reads the stored UUID and updates it through the settings store.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public final class UuidHandler {
   public final SettingsAdapter host;

   public UuidHandler(SettingsAdapter host) {
      this.host = host;
   }

   @JavascriptInterface
   public final String get() {
      return ((SettingsStore)this.host.settings).uuidFlow.getValue();
   }

   @JavascriptInterface
   public final void set(String data) {
      Singleton instance = Singleton.INSTANCE;
      // JavascriptInterface calls arrive off the UI thread, so setUuid is deferred to it and set
      // returns before the value changes.
      MainThread.runOnUiThread(() -> { ((SettingsStore)this.host.settings).setUuid(data); return instance; });
   }
}

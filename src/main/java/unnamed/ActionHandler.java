/*
 * Bridges a Notifier to a page and an envelope queue: dispatch queues a Subscription on the
 * envelope's target, and execute forwards a named action from page script.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public final class ActionHandler implements EnvelopeHandler {
   public final Notifier source;

   public ActionHandler(Notifier source) {
      this.source = source;
   }

   @Override
   public final void dispatch(Envelope envelope) {
      // The Subscription carries code 12 and false, pairing this handler's notifier with the
      // envelope.
      envelope.target.enqueue(new Subscription(this.source, envelope, 12, false));
   }

   /** DtActionHandler: the page runs one of the app's named actions. */
   @JavascriptInterface
   public final void execute(String action) {
      this.source.execute(action);
   }
}

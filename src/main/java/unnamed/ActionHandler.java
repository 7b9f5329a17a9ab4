package unnamed;

public final class ActionHandler implements Handler2 {
   public final Source source;

   public ActionHandler(Source source) {
      this.source = source;
   }

   @Override
   public final void dispatch(Envelope envelope) {
      // The source and envelope are wrapped in a Subscription and queued on the envelope's target.
      envelope.target.enqueue(new Subscription(this.source, envelope, 12, false));
   }
}

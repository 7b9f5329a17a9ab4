package unnamed;

/** A receiver of envelopes, the app's messages between its parts. */
public interface EnvelopeHandler {
    void dispatch(Envelope envelope);
}

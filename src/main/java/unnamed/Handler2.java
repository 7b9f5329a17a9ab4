package unnamed;

/** A receiver of envelopes, the app's messages between its parts. */
public interface Handler2 {
    void dispatch(Envelope envelope);
}

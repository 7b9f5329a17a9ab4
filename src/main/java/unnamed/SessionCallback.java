package unnamed;

/** gRPC's ClientStreamListener: what a client stream reports back to its call. */
public interface SessionCallback {
    void onHeaders(CallMetadata headers);

    void onClosed(CallStatus status, CloseProgress progress, CallMetadata trailers);

    void onMessagesAvailable(MessageSource messages);

    void onReady();
}

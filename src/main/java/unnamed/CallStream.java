/*
 * Declares what can be done to the client side of one call's stream: start it with a listener, set
 * compression, size limits and authority, request messages, flush, half-close, cancel with a
 * status, and ask whether it is ready.
 */
package unnamed;

/** gRPC's ClientStream: the client side of one call's stream. */
public interface CallStream {
    void start(SessionCallback listener);

    void setCompressor(MessageCompressor compressor);

    void cancel(CallStatus status);

    void setContinuation(SessionContinuation continuation);

    void optimizeForDirectExecutor();

    void halfClose();

    void request(int count);

    void setDecompressorRegistry(DecompressorSet registry);

    void setMessageCompression(boolean enable);

    void setMaxInboundSize(int size);

    void setMaxOutboundSize(int size);

    void appendTimeoutInsight(TimeoutInsight insight);

    void setAuthority(StreamAuthority authority);

    void flush();

    boolean isReady();
}

package unnamed;

import java.io.IOException;

/**
 * Writes one request and reads its response over the connection returned by getConnection.
 */
public interface ExchangeCodec {
    Sink createRequestBody(Request request, long contentLength);

    void finishRequest();

    void flushRequest();

    RealConnection getConnection();

    boolean isHealthy();

    Source openResponseBodySource(XhttpStream response);

    ResponseBuilder readResponseHeaders(boolean expectContinue);

    long reportedContentLength(XhttpStream response);

    void writeRequestHeaders(Request request) throws IOException;

    void cancel();

    Headers trailers();
}

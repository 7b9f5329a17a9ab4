/*
 * Defines the contract for writing an HTTP request and reading its response over an OkHttp
 * RealConnection: header writing, a body Sink, flush and finish, response header reading with an
 * expect-continue flag, a body Source, trailers, health and cancel.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;
import okio.Sink;
import okio.Source;

public interface ExchangeCodec {
    Sink createRequestBody(Request request, long contentLength);

    void finishRequest();

    void flushRequest();

    RealConnection getConnection();

    boolean isHealthy();

    Source openResponseBodySource(Response response);

    Response.Builder readResponseHeaders(boolean expectContinue);

    long reportedContentLength(Response response);

    void writeRequestHeaders(Request request) throws IOException;

    void cancel();

    Headers trailers();
}

package unnamed;

import java.util.Map;

/** One stream of a BHTTP session: its id and the headers that open it. */
public final class Exchange {
    public final int streamId;
    public final Map<String, String> headers;

    public Exchange(int streamId, Map<String, String> headers) {
        this.streamId = streamId;
        this.headers = headers;
    }
}

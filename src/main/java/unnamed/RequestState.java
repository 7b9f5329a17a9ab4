package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** What the BHTTP streams need of their session: its config, whether it was cancelled, and chunk requests. */
public abstract class RequestState {
    /** The session's BhttpConfig. */
    public final Object config;
    /** An AtomicBoolean, set once the session is closed or aborted. */
    public final Object cancelled = new AtomicBoolean(false);

    protected RequestState(Object config) {
        this.config = config;
    }

    /** One request of the given type for chunk index, carrying data (null for none); gives the reply. Failures are IOExceptions, thrown undeclared as Kotlin does. */
    public abstract byte[] requestChunk(byte type, long index, byte[] data);

    /** Download chunks indices, pipelined on one connection; the replies in the same order. */
    public abstract List<byte[]> requestChunks(long[] indices);
}

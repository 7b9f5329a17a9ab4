package unnamed;

import java.util.ArrayList;

/**
 * Picks out of a write chain the stream handed to the caller and the backend's file handle, so
 * the write can be flushed and synced.
 */
public final class StreamHolder {
    public final int kind;
    /** The first stream of the chain, flushed before the sync. */
    public Object stream;
    /** The backend's FileHandle, or null when the chain does not end in one. */
    public Object fileHandle;

    public StreamHolder(int kind) {
        this.kind = kind;
    }

    public void collect(ArrayList streams) {
        Object last = streams.get(streams.size() - 1);
        if (last instanceof FileHandle) {
            fileHandle = last;
            stream = streams.get(0);
        }
    }
}

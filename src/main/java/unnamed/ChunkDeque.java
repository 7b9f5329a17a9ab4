package unnamed;

import java.util.ArrayDeque;

/** The upload chunks waiting for a worker, oldest first. */
public final class ChunkDeque extends ArrayDeque<UploadChunk> {
}

package unnamed;

import android.util.Log;

/**
 * Tells the server that the reader consumed every download chunk up to index, so it can drop them;
 * kind 1 is a periodic report, 0 the last one at close. A failed report is only logged.
 */
public final class ProgressTask implements Runnable {
    public final BhttpInputStream stream;
    public final long index;
    public final int kind;

    public ProgressTask(BhttpInputStream stream, long index, int kind) {
        this.stream = stream;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            stream.session.requestChunk(HttpSession.ACK, index, null);
        } catch (Throwable e) {
            Log.d("BHTTP", "Download progress " + index + (kind == 0 ? " (final)" : "") + " not reported: " + e.getMessage());
        }
    }
}

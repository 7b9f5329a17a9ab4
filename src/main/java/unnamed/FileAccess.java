package unnamed;

import android.net.Uri;

import java.io.OutputStream;
import java.util.ArrayList;

/** A URI resolved for one file operation: the backend that serves it and the path it sees. */
public final class FileAccess {
    public final FileBackend backend;
    public final Uri path;

    public FileAccess(FileBackend backend, Uri path) {
        this.backend = backend;
        this.path = path;
    }

    /**
     * The chain of streams for writing, the one handed to the caller first and the backend's last.
     * No transforms or monitors are set up, so the backend's stream is the whole chain.
     */
    public ArrayList wrapStreams(OutputStream backendStream) {
        ArrayList chain = new ArrayList();
        chain.add(backendStream);
        return chain;
    }
}

package unnamed;

import android.net.Uri;

/** Picks the backend for a URI by its scheme; "file" is the one registered. */
public final class FileBackendProvider {
    private final FileBackend fileBackend = new FileBackend();

    /** The backend and path for uri, without its fragment. */
    public FileAccess resolve(Uri uri) throws FileException {
        String scheme = uri.getScheme();
        if (!"file".equals(scheme)) {
            throw new FileException("Cannot open, unregistered backend: " + scheme);
        }
        return new FileAccess(fileBackend, uri.buildUpon().fragment(null).build());
    }
}

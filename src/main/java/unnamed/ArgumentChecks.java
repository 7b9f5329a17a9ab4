package unnamed;

import android.net.Uri;

import java.io.IOException;

/** Checks on arguments and wrappers for the failures they lead to. */
public final class ArgumentChecks {

    private ArgumentChecks() {
    }

    /** Throws IndexOutOfBoundsException unless off and len lie within buffer, as InputStream.read requires. */
    public static void checkBounds(byte[] buffer, int off, int len) {
        if ((off | len) < 0 || len > buffer.length - off) {
            throw new IndexOutOfBoundsException("off=" + off + ", len=" + len + ", size=" + buffer.length);
        }
    }

    /**
     * Wraps an I/O failure of the store called name on uri, telling whether the file exists, so the
     * report says which store and file failed. cause is kept as the cause.
     */
    public static IOException wrapIo(FileBackendProvider provider, Uri uri, IOException cause, String name) {
        String state;
        try {
            FileAccess access = provider.resolve(uri);
            state = access.backend.exists(access.path) ? "exists" : "does not exist";
        } catch (IOException e) {
            cause.addSuppressed(e);
            state = "state unknown";
        }
        return new IOException("I/O failure in store " + name + " on " + uri + " (file " + state + ")", cause);
    }

    /** The Bundle stored under key. */
    public static Object getBundle(android.os.Bundle bundle, String key) {
        return bundle.getBundle(key);
    }
}

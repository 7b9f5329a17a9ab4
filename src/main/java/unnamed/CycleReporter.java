package unnamed;

import android.util.Log;

import java.io.IOException;

/** Throws the I/O failures that stream code reports by message. */
public final class CycleReporter {
    private CycleReporter() {
    }

    /** Throws an IOException with message. */
    public static void error(String message) throws IOException {
        throw new IOException(message);
    }

    /** Logs prefix, value and suffix, in that order, as an error. */
    public static void report(Object value, String suffix, String prefix) {
        Log.e("CycleReporter", prefix + value + suffix);
    }

    /** Throws an IOException with message (a SharedPreferences migration that could not clean up). */
    public static void fail(String message) throws IOException {
        throw new IOException(message);
    }

    /** Throws an IOException with message: the connection attempt ends here. */
    public static void report(String message) throws IOException {
        throw new IOException(message);
    }
}

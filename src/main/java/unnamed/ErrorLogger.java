/*
 * Callback for reporting an error with a tag, an int code, the throwable, raw bytes and a map of
 * extras.
 */
package unnamed;

import java.util.Map;

public interface ErrorLogger {
    void logError(String tag, int code, Throwable error, byte[] data, Map extras);
}

package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.util.function.Consumer;

/**
 * The app's log.
 */
public final class CoreLogger {
    /** Where parsed core log lines go: android.util.Log under the tag "Xray", and the app's log that the logger shows. */
    public final Consumer<ParsedLine> sink = line -> {
        Log.println(line.priority, "Xray", line.toString());
        LogStore.APP.add(TextUtils.htmlEncode(line.toString()));
    };

    public void info(String message) {
        sink.accept(new ParsedLine(Log.INFO, "", message));
    }

    public void error(String message) {
        sink.accept(new ParsedLine(Log.ERROR, "", message));
    }

    /** Logs a status line at info level. */
    public void log(String message) {
        info(message);
    }
}

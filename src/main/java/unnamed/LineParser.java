package unnamed;

import android.util.Log;

/** Reads the core's log lines, e.g. "2024/05/01 10:00:00 [Warning] message", into ParsedLines. */
public final class LineParser {
    private LineParser() {
    }

    /** The parsed line; null for a blank one. A line without a known [Level] tag is taken whole as Info. */
    public static ParsedLine parse(String line) {
        String text = line.trim();
        if (text.isEmpty()) {
            return null;
        }
        int open = text.indexOf('[');
        int close = open < 0 ? -1 : text.indexOf(']', open);
        String level = close < 0 ? "" : text.substring(open + 1, close);
        int priority;
        switch (level) {
            case "Debug":
                priority = Log.DEBUG;
                break;
            case "Info":
                priority = Log.INFO;
                break;
            case "Warning":
                priority = Log.WARN;
                break;
            case "Error":
                priority = Log.ERROR;
                break;
            default:
                return new ParsedLine(Log.INFO, "", text);
        }
        return new ParsedLine(priority, text.substring(0, open).trim(), text.substring(close + 1).trim());
    }
}

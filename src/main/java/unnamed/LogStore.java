package unnamed;

import android.text.Html;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The app log store that the main screen holds: the log lines in order, observable. */
public final class LogStore {
    /** The app's log: the one store that the screen, the services and the core write, and the logger shows. */
    public static final LogStore APP = new LogStore();
    public final StateFlowHolder<List<String>> entries = new StateFlowHolder<>(Collections.emptyList());
    private final List<String> lines = new ArrayList<>();

    /** Appends a line; observers get a copy of all lines. */
    public synchronized void add(String line) {
        lines.add(line);
        entries.set(new ArrayList<>(lines));
    }

    public synchronized void clear() {
        lines.clear();
        entries.set(Collections.emptyList());
    }

    /** All lines, one per line. */
    public synchronized String text() {
        return String.join("\n", lines);
    }

    /** All lines as the logger shows them, their markup rendered to plain text, one per line. */
    public synchronized String plainText() {
        StringBuilder text = new StringBuilder();
        for (String line : lines) {
            text.append(text.length() > 0 ? "\n" : "").append(Html.fromHtml(line, Html.FROM_HTML_MODE_LEGACY));
        }
        return text.toString();
    }
}

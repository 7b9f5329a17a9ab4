package unnamed;

/** One line of the core's log: its android.util.Log priority, time text and message. */
public final class ParsedLine {
    public final int priority;
    public final String time;
    public final String message;

    public ParsedLine(int priority, String time, String message) {
        this.priority = priority;
        this.time = time;
        this.message = message;
    }

    @Override
    public String toString() {
        return time.isEmpty() ? message : time + " " + message;
    }
}

package unnamed;

/** What a LogSinkBase applies to the lines it is given; DEFAULT is the one every sink starts with. */
public final class LogPolicy {
    public static final LogPolicy DEFAULT = new LogPolicy();

    private LogPolicy() {
    }
}

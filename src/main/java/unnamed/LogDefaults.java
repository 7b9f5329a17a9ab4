package unnamed;

/** The defaults a LogSinkBase reports. */
public final class LogDefaults {
    public static final LogScheduler SCHEDULER = new LogScheduler();

    private LogDefaults() {
    }
}

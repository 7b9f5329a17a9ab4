package unnamed;

/** Where a LogSinkBase's lines are handed on; LogDefaults.SCHEDULER is the shared default. */
public final class LogScheduler {
    LogScheduler() {
    }
}

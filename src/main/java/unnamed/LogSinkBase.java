/*
 * A base log sink with defaults: the default policy, the shared default scheduler, and a log
 * method that discards every message.
 */
package unnamed;

import java.util.logging.Level;

public abstract class LogSinkBase {
    public LogSinkBase() {
    }

    public LogPolicy getPolicy() {
        return LogPolicy.DEFAULT;
    }

    public LogScheduler getScheduler() {
        return LogDefaults.SCHEDULER;
    }

    public void log(String str, Level level, boolean z) {
    }
}

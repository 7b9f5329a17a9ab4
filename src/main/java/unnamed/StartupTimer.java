package unnamed;

import android.os.Process;
import android.os.SystemClock;

/** Timing checks of the app's start-up work. */
public final class StartupTimer {
    private StartupTimer() {
    }

    /** True once timeoutMs have passed since this process started; always true for 0. */
    public static boolean checkTimeout(long timeoutMs) {
        return SystemClock.uptimeMillis() - Process.getStartUptimeMillis() >= timeoutMs;
    }
}

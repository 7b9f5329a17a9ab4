package unnamed;

import android.content.Context;

/**
 * One run of the ads time countdown (TimeLimitHolder): its context, whether the time-ending
 * warning was shown, and the pending tick.
 */
public final class ProfileHolder {
    public final Context source;
    public boolean warned;
    /** The next tick, as Scheduler.delay gave it back. */
    public Runnable timer;

    public ProfileHolder(Context source) {
        this.source = source;
    }
}

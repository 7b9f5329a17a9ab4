package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Crashlytics' uncaught exception handler state: closed while a crash is being handled. */
public final class ActiveSession {
    public final AtomicBoolean closed = new AtomicBoolean(false);
}

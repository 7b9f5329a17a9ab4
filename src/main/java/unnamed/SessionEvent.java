package unnamed;

import java.util.Map;

/** A Crashlytics event's session, time in seconds and custom keys. */
public final class SessionEvent {
    public final String sessionId;
    public final long timestampSeconds;
    public final Map keys;

    public SessionEvent(String sessionId, long timestampSeconds, Map keys) {
        this.sessionId = sessionId;
        this.timestampSeconds = timestampSeconds;
        this.keys = keys;
    }
}

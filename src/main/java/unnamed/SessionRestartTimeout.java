package unnamed;

/**
 * How long the app may stay in the background before Firebase Sessions starts a new session, in
 * nanoseconds (Kotlin's boxed Duration as the settings hand it on).
 */
public final class SessionRestartTimeout {
    public final long nanos;

    public SessionRestartTimeout(long nanos) {
        this.nanos = nanos;
    }
}

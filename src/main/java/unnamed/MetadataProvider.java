package unnamed;

/**
 * Firebase Sessions' settings provider: whether sessions are on, their sampling rate and the
 * restart timeout, each null where this provider has no value; initialize is its suspending
 * settings update.
 */
public interface MetadataProvider {
    /** Brings the settings up to date; a suspend function, so it takes the continuation. */
    Object initialize(kotlin.coroutines.Continuation continuation);

    Boolean isSessionsEnabled();

    Double getSamplingRate();

    SessionRestartTimeout getSessionRestartTimeout();
}

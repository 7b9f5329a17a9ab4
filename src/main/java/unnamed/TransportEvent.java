/*
 * Immutable holder of one event's fields, all set once in the constructor with no checks or
 * defaults of its own.
 */
package unnamed;

import java.util.HashMap;

/** A Datatransport event ready to be sent: the values that TransportEventBuilder.build checked. */
public final class TransportEvent {
    public final String transportName;
    public final Integer code;
    public final Payload encodedPayload;
    /**
     * Boxed, so either time can be null if the builder passed none.
     */
    public final Long eventMillis;
    public final Long uptimeMillis;
    /**
     * The raw HashMap is stored by reference, so later changes by whoever built it show through
     * here.
     */
    public final HashMap autoMetadata;
    public final Integer productId;
    public final String pseudonymousId;
    /**
     * Both experiment-ID arrays are kept by reference, not copied; a caller that alters them
     * alters this event.
     */
    public final byte[] experimentIdsClear;
    public final byte[] experimentIdsEncrypted;

    public TransportEvent(String transportName, Integer code, Payload encodedPayload, Long eventMillis,
            Long uptimeMillis, HashMap autoMetadata, Integer productId, String pseudonymousId,
            byte[] experimentIdsClear, byte[] experimentIdsEncrypted) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
        this.productId = productId;
        this.pseudonymousId = pseudonymousId;
        this.experimentIdsClear = experimentIdsClear;
        this.experimentIdsEncrypted = experimentIdsEncrypted;
    }
}

package unnamed;

/**
 * Writes request payloads into bytes.
 */
public final class PayloadSerializer {
}

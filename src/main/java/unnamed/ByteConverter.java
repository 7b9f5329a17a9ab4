package unnamed;

/**
 * Turns stored bytes into other bytes or values, one way of a store's conversion.
 */
public interface ByteConverter extends EventHandler {
}

package unnamed;

/**
 * A JSON name given to two elements of one type.
 */
public class NameClashException extends IllegalArgumentException {
    public NameClashException(String message) {
        super(message);
    }
}

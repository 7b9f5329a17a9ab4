package unnamed;

/** InvalidMessageException under ClientInfo's shrunk name. */
public class dk1 extends InvalidMessageException {
    public dk1(String message) {
        super(message);
    }
}

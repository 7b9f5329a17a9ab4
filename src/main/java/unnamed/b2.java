package unnamed;

/** AbstractMessage under ClientInfo's shrunk name. */
public abstract class b2 extends AbstractMessage {
}

package unnamed;

/** MessageParser under ClientInfo's shrunk name. */
public interface sc2 extends MessageParser {
}

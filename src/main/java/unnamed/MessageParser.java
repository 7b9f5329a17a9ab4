package unnamed;

/** Parses protobuf-lite messages of one type. */
public interface MessageParser {
}

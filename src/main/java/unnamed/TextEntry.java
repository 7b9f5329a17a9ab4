package unnamed;

/** One entry of a text list message (protobuf-lite); no member is called. */
public interface TextEntry {
}

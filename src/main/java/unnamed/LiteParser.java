package unnamed;

/** protobuf-lite Parser as a type. */
public interface LiteParser {
}

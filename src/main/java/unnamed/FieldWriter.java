package unnamed;

/** protobuf-lite Writer as a type. */
public interface FieldWriter {
}

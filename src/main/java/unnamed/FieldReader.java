package unnamed;

/** protobuf-lite Reader as a type. */
public interface FieldReader {
}

package unnamed;

/** protobuf-lite Internal.IntList as a type. */
public interface IntSequence {
}

package unnamed;

/** protobuf-lite Internal.LongList as a type. */
public interface qz3 extends java.util.List<Long> {
}

package unnamed;

/** protobuf-lite Internal.LongList as a type. */
public interface LongList extends java.util.List<Long> {
}

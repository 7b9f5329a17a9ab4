package unnamed;

/** protobuf-lite LeafByteString: a ByteString backed by one array. */
public abstract class ByteString extends ByteStringApi {
}

package unnamed;

/** protobuf-lite CodedOutputStream as ByteString writes to it. */
public abstract class CodedOutput {
    public abstract void write(byte[] value, int offset, int length);
}

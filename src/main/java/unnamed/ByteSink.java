package unnamed;

import java.nio.channels.WritableByteChannel;

/**
 * Each write returns a ByteSink, so calls can be chained.
 */
public interface ByteSink extends SinkBase, WritableByteChannel {
    ByteSink write(byte[] source);

    ByteSink writeByte(int value);

    ByteSink writeInt(int value);

    ByteSink writeShort(int value);

    ByteSink writeUtf8(String text);

    ByteSink writeByteString(ByteStringLike byteStringLike);

    @Override
    void flush();
}

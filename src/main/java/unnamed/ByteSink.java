/*
 * Okio sink that is also a WritableByteChannel; each write method returns the sink, so writes can
 * be chained before flush.
 */
package unnamed;

import java.nio.channels.WritableByteChannel;

import okio.Sink;

public interface ByteSink extends Sink, WritableByteChannel {
    ByteSink write(byte[] source);

    ByteSink writeByte(int value);

    ByteSink writeInt(int value);

    ByteSink writeShort(int value);

    ByteSink writeUtf8(String text);

    ByteSink writeByteString(okio.ByteString byteString);

    @Override
    void flush();
}

package unnamed;

import com.google.protobuf.Internal;

/** protobuf-lite Internal.ProtobufList as the generated messages type their repeated fields. */
public interface MessageList<E> extends Internal.ProtobufList<E> {
    @Override
    MessageList<E> mutableCopyWithCapacity(int capacity);
}

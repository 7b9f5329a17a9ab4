package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * protobuf-lite Protobuf: the schema of each message class, made once and kept. The messages are
 * MessageBase ones, whose real schemas sit inside the protobuf runtime; the schema given here hands
 * each operation on to the message, which runs it through its real schema.
 */
public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    private final ConcurrentMap<Class<?>, MessageSchema> schemas = new ConcurrentHashMap<>();

    private SchemaRegistry() {
    }

    public MessageSchema schemaFor(Class<?> messageClass) {
        return schemas.computeIfAbsent(messageClass, type -> new RuntimeSchema());
    }

    /**
     * A schema that hands each operation on to the message itself. The operations that take the
     * runtime's own readers, writers and decoders, or make a message in place, are only reached
     * through the message's real schema, and fail here.
     */
    private static final class RuntimeSchema implements MessageSchema {
        @Override
        public LiteMessage newInstance() {
            throw unsupported();
        }

        @Override
        public int hashCode(LiteMessage message) {
            return message.hashCode();
        }

        @Override
        public void mergeFrom(Object target, Object source) {
            throw unsupported();
        }

        @Override
        public void mergeFrom(Object target, byte[] data, int offset, int limit, DecoderRegisters registers) {
            throw unsupported();
        }

        @Override
        public int getSerializedSize(AbstractLiteMessage message) {
            throw unsupported();
        }

        @Override
        public boolean isInitialized(Object message) {
            return ((MessageBase) message).isInitialized();
        }

        @Override
        public void mergeFrom(Object target, FieldReader reader, ExtensionLookup extensions) {
            throw unsupported();
        }

        @Override
        public boolean equals(LiteMessage first, LiteMessage second) {
            return first.equals(second);
        }

        @Override
        public void makeImmutable(Object message) {
            ((LiteMessage) message).makeImmutable();
        }

        @Override
        public void writeTo(Object message, FieldWriter writer) {
            throw unsupported();
        }

        private static UnsupportedOperationException unsupported() {
            return new UnsupportedOperationException("Only the message's own schema in the protobuf runtime does this");
        }
    }
}

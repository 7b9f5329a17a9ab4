package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * protobuf-lite GeneratedMessageLite as the app's generated messages extend it: the real runtime
 * does the work; this class takes the tree's names for the method enum, the repeated-field list,
 * the byte strings, the coded input, the extension registry and the parse failure.
 */
public abstract class MessageBase extends GeneratedMessageLite<MessageBase, MessageBuilderBase>
        implements LiteMessage, DefaultMessage {

    /** A parse through the real runtime. */
    protected interface Parse<T, X extends Exception> {
        T run() throws X;
    }

    /**
     * The real runtime's parser of new instances of a default's type, reachable from here only:
     * DefaultMessageParser extends it.
     */
    static class InstanceParser extends DefaultInstanceBasedParser<MessageBase> {
        InstanceParser(MessageBase defaultInstance) {
            super(defaultInstance);
        }
    }

    /** The generated operations, chosen by method; the real runtime's calls come through here. */
    protected abstract Object dynamicMethod(MessageMethod method, Object arg0, Object arg1);

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return dynamicMethod(MessageMethod.values()[method.ordinal()], arg0, arg1);
    }

    /** A builder that starts as a copy of prototype. */
    protected final MessageBuilderBase createBuilder(MessageBase prototype) {
        return ((MessageBuilderBase) dynamicMethod(MethodToInvoke.NEW_BUILDER)).mergeFrom(prototype);
    }

    /** Freezes the message and its repeated fields. */
    @Override
    public void makeImmutable() {
        super.makeImmutable();
    }

    /** The serialized size; the message measures itself through its own schema. */
    @Override
    public int computeSerializedSize(MessageSchema schema) {
        return getSerializedSize();
    }

    /** Writes the message's fields, without a length prefix, to output. */
    public void writeTo(WireWriter output) throws IOException {
        writeTo(output.output);
    }

    /** The shared frozen empty list a repeated field starts with. */
    protected static <E> MessageList<E> emptyProtobufList() {
        return MessageArrayList.emptyList();
    }

    /** A mutable copy of list with room to grow: twice its size, or 10 when empty. */
    protected static <E> MessageList<E> mutableCopy(MessageList<E> list) {
        int size = list.size();
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }

    protected static <T extends MessageBase> T parseFrom(T defaultInstance, ByteBuffer data) throws InvalidMessageException {
        return parseFrom(defaultInstance, data, (ExtensionRegistry) null);
    }

    protected static <T extends MessageBase> T parseFrom(T defaultInstance, ByteBuffer data, ExtensionRegistry registry)
            throws InvalidMessageException {
        return parsed(() -> GeneratedMessageLite.parseFrom((MessageBase) defaultInstance, data, lite(registry)));
    }

    protected static <T extends MessageBase> T parseFrom(T defaultInstance, ByteSequence data) throws InvalidMessageException {
        return parseFrom(defaultInstance, data, (ExtensionRegistry) null);
    }

    protected static <T extends MessageBase> T parseFrom(T defaultInstance, ByteSequence data, ExtensionRegistry registry)
            throws InvalidMessageException {
        return parseFrom(defaultInstance, ((ByteStringApi) data).toByteArray(), registry);
    }

    protected static <T extends MessageBase> T parseFrom(T defaultInstance, byte[] data) throws InvalidMessageException {
        return parseFrom(defaultInstance, data, (ExtensionRegistry) null);
    }

    protected static <T extends MessageBase> T parseFrom(T defaultInstance, byte[] data, ExtensionRegistry registry)
            throws InvalidMessageException {
        return parsed(() -> GeneratedMessageLite.parseFrom((MessageBase) defaultInstance, data, lite(registry)));
    }

    protected static <T extends MessageBase> T parseFrom(T defaultInstance, InputStream input) throws InvalidMessageException {
        return parseFrom(defaultInstance, input, (ExtensionRegistry) null);
    }

    protected static <T extends MessageBase> T parseFrom(T defaultInstance, InputStream input, ExtensionRegistry registry)
            throws InvalidMessageException {
        return parsed(() -> GeneratedMessageLite.parseFrom((MessageBase) defaultInstance, input, lite(registry)));
    }

    protected static <T extends MessageBase> T parseFrom(T defaultInstance, CodedInput input) throws InvalidMessageException {
        return parseFrom(defaultInstance, input, (ExtensionRegistry) null);
    }

    /** Reads input from its position to its limit, and moves its position past what was read. */
    protected static <T extends MessageBase> T parseFrom(T defaultInstance, CodedInput input, ExtensionRegistry registry)
            throws InvalidMessageException {
        CodedInputStream coded = CodedInputStream.newInstance(input.buffer, input.pos, input.limit - input.pos);
        T message = parsed(() -> GeneratedMessageLite.parseFrom((MessageBase) defaultInstance, coded, lite(registry)));
        input.pos += coded.getTotalBytesRead();
        return message;
    }

    protected static <T extends MessageBase> T parseDelimitedFrom(T defaultInstance, InputStream input) throws InvalidMessageException {
        return parseDelimitedFrom(defaultInstance, input, (ExtensionRegistry) null);
    }

    protected static <T extends MessageBase> T parseDelimitedFrom(T defaultInstance, InputStream input, ExtensionRegistry registry)
            throws InvalidMessageException {
        return parsed(() -> GeneratedMessageLite.parseDelimitedFrom((MessageBase) defaultInstance, input, lite(registry)));
    }

    /** The tree's registries hold no extensions: every one stands for the empty registry. */
    private static ExtensionRegistryLite lite(ExtensionRegistry registry) {
        return ExtensionRegistryLite.getEmptyRegistry();
    }

    /** Runs parse, giving its failure as InvalidMessageException. */
    @SuppressWarnings("unchecked")
    private static <T> T parsed(Parse<MessageBase, InvalidProtocolBufferException> parse) throws InvalidMessageException {
        try {
            return (T) parse.run();
        } catch (InvalidProtocolBufferException e) {
            InvalidMessageException failure = new InvalidMessageException(e.getMessage());
            failure.initCause(e);
            throw failure;
        }
    }
}

package unnamed;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * MessageBase under ClientInfo's shrunk name: the same messages, whose parse methods fail with
 * dk1.
 */
public abstract class f81 extends MessageBase {

    protected static <T extends f81> T parseFrom(T defaultInstance, ByteBuffer data) throws dk1 {
        return rethrown(() -> MessageBase.parseFrom(defaultInstance, data));
    }

    protected static <T extends f81> T parseFrom(T defaultInstance, ByteBuffer data, ExtensionRegistry registry) throws dk1 {
        return rethrown(() -> MessageBase.parseFrom(defaultInstance, data, registry));
    }

    protected static <T extends f81> T parseFrom(T defaultInstance, ByteSequence data) throws dk1 {
        return rethrown(() -> MessageBase.parseFrom(defaultInstance, data));
    }

    protected static <T extends f81> T parseFrom(T defaultInstance, ByteSequence data, ExtensionRegistry registry) throws dk1 {
        return rethrown(() -> MessageBase.parseFrom(defaultInstance, data, registry));
    }

    protected static <T extends f81> T parseFrom(T defaultInstance, byte[] data) throws dk1 {
        return rethrown(() -> MessageBase.parseFrom(defaultInstance, data));
    }

    protected static <T extends f81> T parseFrom(T defaultInstance, byte[] data, ExtensionRegistry registry) throws dk1 {
        return rethrown(() -> MessageBase.parseFrom(defaultInstance, data, registry));
    }

    protected static <T extends f81> T parseFrom(T defaultInstance, InputStream input) throws dk1 {
        return rethrown(() -> MessageBase.parseFrom(defaultInstance, input));
    }

    protected static <T extends f81> T parseFrom(T defaultInstance, InputStream input, ExtensionRegistry registry) throws dk1 {
        return rethrown(() -> MessageBase.parseFrom(defaultInstance, input, registry));
    }

    protected static <T extends f81> T parseFrom(T defaultInstance, CodedInput input) throws dk1 {
        return rethrown(() -> MessageBase.parseFrom(defaultInstance, input));
    }

    protected static <T extends f81> T parseFrom(T defaultInstance, CodedInput input, ExtensionRegistry registry) throws dk1 {
        return rethrown(() -> MessageBase.parseFrom(defaultInstance, input, registry));
    }

    protected static <T extends f81> T parseDelimitedFrom(T defaultInstance, InputStream input) throws dk1 {
        return rethrown(() -> MessageBase.parseDelimitedFrom(defaultInstance, input));
    }

    protected static <T extends f81> T parseDelimitedFrom(T defaultInstance, InputStream input, ExtensionRegistry registry) throws dk1 {
        return rethrown(() -> MessageBase.parseDelimitedFrom(defaultInstance, input, registry));
    }

    /** Runs parse, giving its failure as dk1. */
    private static <T> T rethrown(Parse<T, InvalidMessageException> parse) throws dk1 {
        try {
            return parse.run();
        } catch (InvalidMessageException e) {
            dk1 failure = new dk1(e.getMessage());
            failure.initCause(e.getCause());
            throw failure;
        }
    }
}

/*
 * Operations for one message type: create, merge (from another message, a byte range or a field
 * reader), size, write, compare, hash, initialization check and freeze.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema {
    LiteMessage newInstance();

    int hashCode(LiteMessage message);

    void mergeFrom(Object target, Object source);

    /**
     * Merges the bytes of data from offset up to limit into target, and throws
     * InvalidMessageException on malformed input.
     */
    void mergeFrom(Object target, byte[] data, int offset, int limit, DecoderRegisters registers) throws InvalidMessageException;

    int getSerializedSize(AbstractLiteMessage message);

    boolean isInitialized(Object message);

    void mergeFrom(Object target, FieldReader reader, ExtensionLookup extensions) throws IOException;

    boolean equals(LiteMessage first, LiteMessage second);

    void makeImmutable(Object message);

    void writeTo(Object message, FieldWriter writer) throws IOException;
}

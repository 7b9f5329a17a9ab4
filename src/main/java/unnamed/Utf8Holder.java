package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;

/** protobuf-lite Utf8: PROCESSOR checks that bytes are well-formed UTF-8. */
public final class Utf8Holder {
    public static final Utf8Holder PROCESSOR = new Utf8Holder();

    /** Whether bytes from index from up to index to are well-formed UTF-8. */
    public boolean isValid(byte[] bytes, int from, int to) {
        try {
            StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes, from, to - from));
            return true;
        } catch (CharacterCodingException e) {
            return false;
        }
    }
}

package unnamed;

import java.io.IOException;

/** protobuf-lite InvalidProtocolBufferException: the bytes are not a valid message. */
public class InvalidMessageException extends IOException {
    public InvalidMessageException(String message) {
        super(message);
    }
}

package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** A protobuf-lite message as a file store keeps it. */
public interface StoredMessage {
    /** Runs one of the message's generated operations by number; 7 returns its parser. */
    Object operation(int method);

    /** Writes the message's serialized bytes to output. */
    void writeTo(OutputStream output) throws IOException;
}

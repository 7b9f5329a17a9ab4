package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** gRPC's ReadableBuffer as its read operations use it: skips bytes, or copies them to a stream. */
public interface OutputWriter {
    void skip(int length);

    void copyTo(OutputStream destination, int length) throws IOException;
}

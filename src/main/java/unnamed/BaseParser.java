package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** A message parser that reads a whole message from a stream. */
public abstract class BaseParser implements MessageParser {
    /** Reads one message from input, resolving extensions through registry. */
    public abstract StoredMessage parseFrom(InputStream input, ParseRegistry registry) throws IOException;
}

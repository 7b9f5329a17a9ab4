package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Opens streams on resolved files. */
public final class StreamUtils {

    private StreamUtils() {
    }

    /** Opens the file for reading; a missing file throws FileNotFoundException. */
    public static InputStream openStream(FileAccess access) throws IOException {
        return access.backend.openForRead(access.path);
    }
}

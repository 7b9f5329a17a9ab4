package unnamed;

import java.io.File;

/** Where a component's working files go: a directory for temporary files and one for its data; null where it has none. */
public interface FileSource {
    File tempDirectory();

    File dataDirectory();
}

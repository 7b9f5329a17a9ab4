package unnamed;

import java.io.File;

/** The app directories a component keeps its files under; null where it has none. */
public interface DirectoryProvider {
    File cacheDirectory();

    File filesDirectory();

    File externalDirectory();
}

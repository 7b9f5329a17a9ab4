package unnamed;

import java.io.File;

/** Where a component's logs go and the storage settings it runs with; null where it has none. */
public interface StorageLocations {
    File logDirectory();

    StorageConfig storageConfig();
}

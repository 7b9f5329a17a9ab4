package unnamed;

/** The storage settings a StorageLocations hands out. */
public interface StorageConfig {
}

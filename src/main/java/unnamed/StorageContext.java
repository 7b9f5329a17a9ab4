package unnamed;

/** How a file store reads its message: the value of a missing file and the parse registry. */
public final class StorageContext {
    public final StoredMessage defaultValue;
    public final ParseRegistry registry;

    public StorageContext(StoredMessage defaultValue, ParseRegistry registry) {
        this.defaultValue = defaultValue;
        this.registry = registry;
    }
}

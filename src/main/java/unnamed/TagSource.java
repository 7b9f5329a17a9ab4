package unnamed;

/** Where an IndexedTag comes from; its callers use no member of it. */
public interface TagSource {
}

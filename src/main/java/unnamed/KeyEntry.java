package unnamed;

/** An entry whose key KeyMapper reads. */
public final class KeyEntry {
    public Object key;
}

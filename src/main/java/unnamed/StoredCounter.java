package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * An int kept in MMKV under key, read as defaultValue while absent.
 */
public final class StoredCounter {
    public final MMKV store;
    public final String key;
    public final int defaultValue;

    public StoredCounter(MMKV store, String key, int defaultValue) {
        this.store = store;
        this.key = key;
        this.defaultValue = defaultValue;
    }
}

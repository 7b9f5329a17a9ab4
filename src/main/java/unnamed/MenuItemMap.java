package unnamed;

import androidx.collection.SimpleArrayMap;

/** The wrapped menu items by their item (AppCompat's wrapper cache). */
public final class MenuItemMap extends SimpleArrayMap<Object, Object> {
    public MenuItemMap(int capacity) {
        super(capacity);
    }
}

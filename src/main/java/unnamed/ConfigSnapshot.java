package unnamed;

import java.util.List;

/**
 * The app's configs as read at one moment: the categories and the configs in them.
 */
public final class ConfigSnapshot {
    public final List<Category> categories;
    public final List<ConfigData> configs;

    public ConfigSnapshot(List<Category> categories, List<ConfigData> configs) {
        this.categories = categories;
        this.configs = configs;
    }
}

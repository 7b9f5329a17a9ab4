package unnamed;

import java.util.List;

/** The config data the config picker lists: the categories and the configs. */
public final class CategoryBundle {
    public final List categories;
    public final List<ProfileProvider> configs;

    public CategoryBundle(List categories, List<ProfileProvider> configs) {
        this.categories = categories;
        this.configs = configs;
    }
}

package unnamed;

import java.util.List;

/** What the config picker's list was last built from: the categories, the configs and the theme. */
public final class ListState {
    public final List categories;
    public final List configs;
    public final ThemeColor theme;

    public ListState(List categories, List configs, ThemeColor theme) {
        this.categories = categories;
        this.configs = configs;
        this.theme = theme;
    }
}

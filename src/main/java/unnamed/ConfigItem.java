package unnamed;

import java.util.Objects;

/**
 * A config row of the config picker: the config, its cleaned description, and the row color (its
 * category's color, or the theme's when the category has none).
 */
public final class ConfigItem implements ConfigListItem {
    public final ProfileProvider config;
    public final String description;
    public final int tintColor;
    public final ThemeColor style;

    public ConfigItem(ProfileProvider config, String description, int color, ThemeColor theme) {
        this.config = config;
        this.description = description;
        this.tintColor = color != 0 ? color : theme.rowColor;
        this.style = theme;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ConfigItem)) {
            return false;
        }
        ConfigItem that = (ConfigItem) other;
        return tintColor == that.tintColor && config.equals(that.config) && description.equals(that.description)
                && style.equals(that.style);
    }

    @Override
    public int hashCode() {
        return Objects.hash(config, description, tintColor, style);
    }
}

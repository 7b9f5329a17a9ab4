package unnamed;

/** A row of the config picker's list: a category header (CategoryItem) or a config (ConfigItem). */
public interface ConfigListItem {
}

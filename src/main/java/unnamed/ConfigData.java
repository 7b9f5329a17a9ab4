package unnamed;

/**
 * One server config of the app: its id, category, name, description, connection mode, sort order
 * and icon, and the config's own JSON text (the settings its VPN mode connects with).
 */
public final class ConfigData implements ProfileProvider {
    public final int id;
    public final Category category;
    public final String name;
    public final String description;
    public final String mode;
    public final int sorter;
    public final String icon;
    public final String json;

    public ConfigData(int id, Category category, String name, String description, String mode, int sorter, String icon, String json) {
        this.id = id;
        this.category = category;
        this.name = name;
        this.description = description;
        this.mode = mode;
        this.sorter = sorter;
        this.icon = icon;
        this.json = json;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public int getCategoryId() {
        return category.getId();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getMode() {
        return mode;
    }

    @Override
    public int getSorter() {
        return sorter;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    /** Configs read at different times are equal when their JSON and category are. */
    @Override
    public boolean equals(Object other) {
        return other instanceof ConfigData && json.equals(((ConfigData) other).json) && category.equals(((ConfigData) other).category);
    }

    @Override
    public int hashCode() {
        return json.hashCode();
    }
}

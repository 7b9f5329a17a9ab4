package unnamed;

/**
 * One remote-config setting of the app: its kind (1 boolean, 2 int, 3 text, 5 page or link,
 * 6 image, 7 choice), its default value and its key in the app config.
 */
public final class Setting {
    public final int type;
    public final Object defaultValue;
    public final String key;

    public Setting(int type, Object defaultValue, String key) {
        this.type = type;
        this.defaultValue = defaultValue;
        this.key = key;
    }
}

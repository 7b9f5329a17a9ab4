/*
 * Static helpers that build a Setting with its kind number fixed: 1 boolean, 2 int, 3 text.
 */
package unnamed;

/** Makes the boolean, int and text Settings of AppSettings. */
public final class SettingFactory {
    private SettingFactory() {
    }

    public static Setting booleanSetting(String key, boolean defaultValue) {
        return new Setting(1, defaultValue, key);
    }

    /**
     * Unlike the other two, this one takes the default before the key.
     */
    public static Setting intSetting(int defaultValue, String key) {
        return new Setting(2, defaultValue, key);
    }

    public static Setting stringSetting(String key, String defaultValue) {
        return new Setting(3, defaultValue, key);
    }
}

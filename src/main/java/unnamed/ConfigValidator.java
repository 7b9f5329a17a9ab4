package unnamed;

/**
 * Checks configs before the repository accepts them: a config needs a name and a connection mode.
 */
public final class ConfigValidator {
    public boolean isValid(ConfigData config) {
        return config.name != null && !config.name.trim().isEmpty() && config.mode != null && !config.mode.trim().isEmpty();
    }
}

package unnamed;

/** The constraint is not met, for reason (WorkManager's ConstraintsNotMet). */
public final class ConfigValue implements ConfigResult {
    public final int reason;

    public ConfigValue(int reason) {
        this.reason = reason;
    }
}

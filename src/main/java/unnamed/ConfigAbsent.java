package unnamed;

/** The constraint is met (WorkManager's ConstraintsMet). */
public final class ConfigAbsent implements ConfigResult {
    public static final ConfigAbsent INSTANCE = new ConfigAbsent();

    private ConfigAbsent() {
    }
}

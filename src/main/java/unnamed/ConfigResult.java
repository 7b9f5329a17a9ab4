package unnamed;

/** A constraint's state as sent to its watchers (WorkManager's ConstraintsState): met or not met. */
public interface ConfigResult {
}

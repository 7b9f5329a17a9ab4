package unnamed;

/** The migration step a PreferenceGate is given (DataStore SharedPreferencesMigration's migrate). */
public interface Observer {
}

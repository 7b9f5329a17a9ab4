package unnamed;

/** Whether a migration should run for the current data (DataStore's shouldRunMigration). */
public interface Predicate {
    boolean evaluate(Object input);
}

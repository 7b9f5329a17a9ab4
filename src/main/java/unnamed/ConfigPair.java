/*
 * Immutable pair binding a ConstraintController to a ResultChannel, both set once at construction.
 */
package unnamed;

public final class ConfigPair {
   public final ConstraintController config;
   public final ResultChannel source;

   public ConfigPair(ConstraintController config, ResultChannel source) {
      this.config = config;
      this.source = source;
   }
}

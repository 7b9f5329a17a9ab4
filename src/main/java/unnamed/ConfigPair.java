package unnamed;

/**
 * Pairs a loader with its source. Neither field is checked for null.
 */
public final class ConfigPair {
   public final ConfigLoader2 config;
   public final ResultChannel source;

   public ConfigPair(ConfigLoader2 config, ResultChannel source) {
      this.config = config;
      this.source = source;
   }
}

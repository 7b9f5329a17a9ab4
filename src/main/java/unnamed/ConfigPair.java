package unnamed;

/**
 * Pairs a loader with its source. Neither field is checked for null.
 */
public final class ConfigPair {
   public final ConfigLoader2 config;
   public final ConfigSource source;

   public ConfigPair(ConfigLoader2 config, ConfigSource source) {
      this.config = config;
      this.source = source;
   }
}

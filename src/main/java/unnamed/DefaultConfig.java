/*
 * Holds defaultConfig, a ConfigOptions built once from OptionSource(1) when the class loads.
 */
package unnamed;

public abstract class DefaultConfig {
  public static final ConfigOptions defaultConfig;

  static {
    OptionSource source = new OptionSource(1);
    defaultConfig = new ConfigOptions(source, 1);
  }
}

/*
 * Final subclass of SettingsBase that adds no members and inherits everything unchanged.
 */
package unnamed;

public final class DefaultSettings extends SettingsBase {
}

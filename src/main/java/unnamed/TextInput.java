package unnamed;

/**
 * Text typed on the settings screen, as an action for SettingsViewModel.
 */
public final class TextInput {
    public final String text;

    public TextInput(String text) {
        this.text = text;
    }
}

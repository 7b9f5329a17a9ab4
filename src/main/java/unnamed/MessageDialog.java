package unnamed;

/** An alert for the main screen: its title and its text. */
public final class MessageDialog {
    public final String title;
    public final String message;

    public MessageDialog(String title, String message) {
        this.title = title;
        this.message = message;
    }
}

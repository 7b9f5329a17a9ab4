package unnamed;

/** An update of a ConnectionController's settings that carries a text; kind 4 shows it as the message. */
public final class TextCallback implements EventHandler {
    public final String text;
    public final int kind;

    public TextCallback(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object settings) {
        if (kind == 4) {
            return ((ConnectionSettings) settings).withMessage(text);
        }
        throw new IllegalStateException("No update for kind " + kind);
    }
}

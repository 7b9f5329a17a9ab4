package unnamed;

/** Settings of a connection that its controller keeps; updates return changed copies. */
public final class ConnectionSettings {
    public final boolean error;
    /** The message the screen shows, null for none. */
    public final String message;

    public ConnectionSettings(boolean error) {
        this(error, null);
    }

    public ConnectionSettings(boolean error, String message) {
        this.error = error;
        this.message = message;
    }

    public ConnectionSettings withError(boolean error) {
        return new ConnectionSettings(error, message);
    }

    public ConnectionSettings withMessage(String message) {
        return new ConnectionSettings(error, message);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConnectionSettings && ((ConnectionSettings) other).error == error
                && java.util.Objects.equals(((ConnectionSettings) other).message, message);
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(error) * 31 + java.util.Objects.hashCode(message);
    }
}

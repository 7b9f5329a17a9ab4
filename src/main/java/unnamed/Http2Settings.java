package unnamed;

/**
 * A settings slot filled under the connection lock and read later by the listener task.
 */
public final class Http2Settings {
    public Object value;
}

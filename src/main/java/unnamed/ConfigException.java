package unnamed;

/** A VPN config that can't be used as it is, e.g. one whose UUID is malformed. */
public final class ConfigException extends IllegalArgumentException {
    public ConfigException(String message) {
        super(message);
    }
}

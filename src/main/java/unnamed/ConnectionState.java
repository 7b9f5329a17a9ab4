package unnamed;

/**
 * The VPN connection's state; value is its name as ConnectionController publishes it.
 */
public enum ConnectionState {
    Disconnected(ConnectionController.DISCONNECTED, "Desconectado"),
    Connecting(ConnectionController.CONNECTING, "Conectando"),
    Connected(ConnectionController.CONNECTED, "Conectado"),
    Stopping(ConnectionController.STOPPING, "Parando");

    public final String value;
    /** The built-in label, shown when the translation in use lacks the state's key. */
    private final String label;

    ConnectionState(String value, String label) {
        this.value = value;
        this.label = label;
    }

    /** The state's label key (LBL_STATE_ and the value) with its built-in text. */
    public LocalizedText labelKey() {
        return new LocalizedText("LBL_STATE_" + value, label, null);
    }
}

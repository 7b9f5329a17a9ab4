package unnamed;

import java.util.function.UnaryOperator;

/** An update of a ConnectionSnapshot; kind 2 sets its connection state and keeps the rest. */
public final class StateUpdater implements UnaryOperator<ConnectionSnapshot> {
    public final int kind;
    public final ConnectionState value;

    public StateUpdater(int kind, ConnectionState value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public ConnectionSnapshot apply(ConnectionSnapshot snapshot) {
        if (kind == 2) {
            // Mask 0x1B keeps every field but the connection state (bit 4).
            return ConnectionSnapshot.copy(snapshot, null, null, value, false, false, 0x1B);
        }
        throw new IllegalStateException("No update for kind " + kind);
    }
}

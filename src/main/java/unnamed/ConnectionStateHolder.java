package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** The hotspot proxy's last announced on/off state. */
public final class ConnectionStateHolder {
    private static final AtomicBoolean enabled = new AtomicBoolean(false);

    private ConnectionStateHolder() {
    }

    /** Stores the state; true when it differs from the one stored before. */
    public static boolean update(boolean state) {
        return enabled.getAndSet(state) != state;
    }
}

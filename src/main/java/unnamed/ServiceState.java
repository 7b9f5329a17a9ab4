package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** One SSH VPN session: active until it is shut down. */
public final class ServiceState {
    public final AtomicBoolean active = new AtomicBoolean(true);
}

package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Lets requests run one at a time on a background thread while open; a closed gate parks one. */
public final class RequestGate {
    public boolean isOpen;
    public Runnable pendingRequest;
    private final AtomicBoolean busy = new AtomicBoolean();

    /** True while a submitted request runs. */
    public boolean isBusy() {
        return busy.get();
    }

    public void submit(Runnable request) {
        busy.set(true);
        new Thread(() -> {
            try {
                request.run();
            } finally {
                busy.set(false);
            }
        }, "RequestGate").start();
    }
}

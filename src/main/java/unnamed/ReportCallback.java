package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** A running call that a lifecycle can cancel: active until cancelled, and its task (a CallbackTask). */
public final class ReportCallback {
    public final Object active = new AtomicBoolean(true);
    public final Object task;

    public ReportCallback(Object task) {
        this.task = task;
    }
}

/*
 * Cancels the owner's task when the lifecycle host is destroyed, then removes itself from that
 * lifecycle.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OnDestroyObserver implements LifecycleListener {
    public final ReportCallback owning;

    public OnDestroyObserver(ReportCallback callback) {
        this.owning = callback;
    }

    @Override
    public final void onDestroy(ExecutorHost executorHost) {
        // compareAndSet lets only one caller switch active off and cancel.
        if (((AtomicBoolean)this.owning.active).compareAndSet(true, false)) {
            ((CallbackTask)this.owning.task).cancel();
        }
        executorHost.getLifecycle().removeObserver(this);
    }
}

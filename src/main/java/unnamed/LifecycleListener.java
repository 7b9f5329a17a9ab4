package unnamed;

import androidx.lifecycle.LifecycleObserver;

/** An observer told when its host is destroyed. */
public interface LifecycleListener extends LifecycleObserver {
    void onDestroy(ExecutorHost executorHost);
}

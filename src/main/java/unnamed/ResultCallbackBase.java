package unnamed;

import com.bumptech.glide.manager.LifecycleListener;

/** Glide's LifecycleListener: told of onStart, onStop and onDestroy. */
public interface ResultCallbackBase extends LifecycleListener {
}

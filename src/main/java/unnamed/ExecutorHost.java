package unnamed;

import androidx.lifecycle.LifecycleOwner;

/** A lifecycle owner (an activity or a fragment view) that presenters and observers run under. */
public interface ExecutorHost extends LifecycleOwner {
}

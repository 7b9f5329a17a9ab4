/*
 * Relays an AndroidX lifecycle's events to Glide's lifecycle listeners, kept in one set that both
 * the event path and addListener/removeListener change. Events reach onStateChanged once the
 * constructor has registered the adapter as an observer; events other than start, stop and
 * destroy, such as ON_PAUSE, are ignored.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.manager.LifecycleListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Glide's LifecycleLifecycle: passes an AndroidX lifecycle's start, stop and destroy on to
 * Glide's listeners. A listener added late is told the current state at once.
 */
public final class LifecycleAdapter implements com.bumptech.glide.manager.Lifecycle, LifecycleEventObserver {
    private final Set<LifecycleListener> listeners = new HashSet<>();
    private final Lifecycle lifecycle;

    public LifecycleAdapter(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_START:
                // The loop runs over a copy, so a listener may add or remove listeners from its
                // callback without breaking the HashSet's iteration.
                for (LifecycleListener listener : new ArrayList<>(listeners)) {
                    listener.onStart();
                }
                break;
            case ON_STOP:
                for (LifecycleListener listener : new ArrayList<>(listeners)) {
                    listener.onStop();
                }
                break;
            case ON_DESTROY:
                for (LifecycleListener listener : new ArrayList<>(listeners)) {
                    listener.onDestroy();
                }
                // No events follow destroy, so the adapter unregisters itself; the listeners stay
                // in the set.
                source.getLifecycle().removeObserver(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void addListener(@NonNull LifecycleListener listener) {
        listeners.add(listener);
        // DESTROYED is checked first; STARTED or RESUMED gives onStart, CREATED or INITIALIZED
        // gives onStop. Adding a listener already in the set keeps one entry but still calls it
        // again.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            listener.onDestroy();
        } else if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override
    public void removeListener(@NonNull LifecycleListener listener) {
        listeners.remove(listener);
    }
}

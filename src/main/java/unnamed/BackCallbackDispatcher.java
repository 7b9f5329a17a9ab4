/*
 * Registers back callbacks with a shared BackHelper and begins predictive back. Each callback
 * enters the callbacks set once, then is registered with priority -1, or with 0 or 1 when one is
 * given. When back starts, the helper records the entry found for -1 as active. A non-null event
 * then starts predictive back on a fragment manager entry and pushes a started state.
 */
package unnamed;

import android.util.Log;
import android.window.BackEvent;

import java.util.LinkedHashSet;

public final class BackCallbackDispatcher {
    public final BackOwner owner;
    public final BackHelper backHelper;
    public final LinkedHashSet pendingCallbacks;
    public final LinkedHashSet callbacks;

    public BackCallbackDispatcher(BackOwner owner) {
        this.owner = owner;
        this.backHelper = new BackHelper();
        new LinkedHashSet<>();
        this.pendingCallbacks = new LinkedHashSet<>();
        this.callbacks = new LinkedHashSet<>();
    }

    public final void addCallback(BackCallback callback) {
        // Set add returns false for a callback already present, so a duplicate is never registered
        // twice with the helper.
        if (this.callbacks.add(callback)) {
            this.backHelper.register(this, callback, -1);
        }
    }

    public final void addCallbackWithPriority(PriorityCallback callback, int priority) {
        // Only priorities 0 and 1 are accepted; any other value, for example 2, goes to
        // Preconditions.failWith with the value in its message and registers nothing.
        if (priority == 1 || priority == 0) {
            if (this.callbacks.add(callback)) {
                this.backHelper.register(this, callback, priority);
            }
            return;
        }
        Preconditions.failWith(AddressFormatter.format(priority, "Unsupported priority value: "));
    }

    public final void handleOnBackStarted(BackCallback backComponent, final BackEvent event) {
        final BackHelper backHelper = this.backHelper;
        // Runs only while activeIndex is 0; it is set to -1 just below, so a repeated start sees
        // -1 and changes nothing.
        if (backHelper.activeIndex == 0) {
            BackEntry activeEntry = backHelper.findEntry(-1);
            backHelper.activeEntry = activeEntry;
            backHelper.activeIndex = -1;
            backHelper.activeCallback = backComponent;
            if (event != null) {
                if (activeEntry != null) {
                    BackInfo activeOp = activeEntry.info;
                    // Type 0 entries wrap a fragment manager.
                    switch (activeOp.type) {
                        case 0: {
                            FragmentManagerImpl fm = (FragmentManagerImpl) activeOp.target;
                            if (FragmentManagerImpl.isLoggingEnabled(3)) {
                                Log.d("FragmentManager", "handleOnBackStarted. PREDICTIVE_BACK = true fragment manager " + fm);
                            }
                            fm.beginPredictiveBack();
                            fm.enqueueAction(new PredictiveBackAction(fm), false);
                            break;
                        }
                        default:
                            break;
                    }
                }
                StateStore state = backHelper.state;
                BackStartedState started = new BackStartedState(event);
                state.getClass();
                state.updateState(null, started);
            }
        }
    }

}

/*
 * Runs an action on the main thread. It runs the action inline when there is no main looper or the
 * caller is already on it; otherwise it posts the action to the shared main Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.Result.Failure;
import kotlin.jvm.internal.Intrinsics;

public abstract class MainThread {
    public static final LazyValue mainHandler = new LazyValue(new IndexedSupplier(20));

    public static void runOnUiThread(Action action) {
        Object mainLooper;
        Object currentLooper;
        try {
            mainLooper = Looper.getMainLooper();
        } catch (Throwable error) {
            // Any throwable from the lookup is treated the same as having no main looper.
            mainLooper = new Failure(error);
        }
        if (mainLooper instanceof Failure) {
            mainLooper = null;
        }
        Looper looper = (Looper) mainLooper;
        // Without a main looper, the action runs at once on the calling thread.
        if (looper == null) {
            action.invoke();
            return;
        }
        try {
            currentLooper = Looper.myLooper();
        } catch (Throwable error) {
            currentLooper = new Failure(error);
        }
        if (currentLooper instanceof Failure) {
            currentLooper = null;
        }
        // The action is already on the main thread, so it runs synchronously instead of being
        // posted.
        if (Intrinsics.areEqual((Looper) currentLooper, looper)) {
            action.invoke();
            return;
        }
        Handler value = (Handler) mainHandler.getValue();
        if (value != null) {
            value.post(new ThreadRunnable(1, action));
        } else {
            action.invoke();
        }
    }
}

package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.function.Supplier;

/**
 * Main-thread helpers: delayed calls and short toasts.
 */
public final class Scheduler {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Scheduler() {
    }

    /** Calls action on the main thread after delayMillis; the returned task is the handle that cancel takes. */
    public static Runnable delay(long delayMillis, Supplier<?> action) {
        Runnable task = action::get;
        MAIN.postDelayed(task, delayMillis);
        return task;
    }

    /** Drops a call that delay scheduled and that has not run yet. */
    public static void cancel(Runnable task) {
        MAIN.removeCallbacks(task);
    }

    /**
     * Starts a thread named name that runs block, as Kotlin's thread(); defaults is the mask of the
     * arguments left at their default (start, context class loader and priority here).
     */
    public static Thread startThread(boolean daemon, String name, Runnable block, int defaults) {
        Thread thread = new Thread(block, name);
        thread.setDaemon(daemon);
        thread.start();
        return thread;
    }

    /** As above, for a block written as a Kotlin function. */
    public static Thread startThread(boolean daemon, String name, kotlin.jvm.functions.Function0<?> block, int defaults) {
        return startThread(daemon, name, (Runnable) block::invoke, defaults);
    }

    /** Sends message to the main thread as a Message of type what. */
    public void send(PendingMessage message, int what) {
        MAIN.sendMessage(MAIN.obtainMessage(what, message));
    }

    /** Shows message briefly. */
    public static void showToast(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}

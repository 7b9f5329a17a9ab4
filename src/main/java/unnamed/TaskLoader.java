package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

/**
 * Runs loading work off the main thread, one job at a time, and hands its result to onSuccess or
 * its failure to onFailure on the main thread, then runs onComplete there in either case.
 */
public final class TaskLoader {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "TaskLoader");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler main = new Handler(Looper.getMainLooper());

    public void run(Function0<?> work, EventHandler onSuccess, EventHandler onFailure, Function0<?> onComplete) {
        executor.execute(() -> {
            Object result;
            try {
                result = work.invoke();
            } catch (Exception error) {
                main.post(() -> {
                    onFailure.invoke(error);
                    onComplete.invoke();
                });
                return;
            }
            main.post(() -> {
                onSuccess.invoke(result);
                onComplete.invoke();
            });
        });
    }
}

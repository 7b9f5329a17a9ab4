/*
 * Base for workers that hold the Context and WorkerParameters passed to the constructor, plus an
 * atomic state that starts at -256 and a used flag; subclasses implement startWork and stopWork,
 * each returning a WeakRefFuture.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractWorker {
    public final Context context;
    public final WorkerParameters workerParams;
    public final AtomicInteger state = new AtomicInteger(-256);
    public boolean used;

    public AbstractWorker(Context context, WorkerParameters workerParams) {
        this.context = context;
        this.workerParams = workerParams;
    }

    public abstract WeakRefFuture startWork();

    public abstract WeakRefFuture stopWork();
}

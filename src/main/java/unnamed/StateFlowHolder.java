package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicLong;

/** An observable value that screens observe by lifecycle: a MutableLiveData settable from any thread. */
public class StateFlowHolder<T> extends MutableLiveData<T> {
    /** Counts the values set; a value set off the main thread is delivered there only while no later one was set. */
    private final AtomicLong sets = new AtomicLong();

    public StateFlowHolder() {
        super();
    }

    public StateFlowHolder(T initial) {
        super(initial);
    }

    /** Sets the value at once on the main thread; from another thread it is posted there. The last value set stays. */
    public void set(T value) {
        long set = sets.incrementAndGet();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (sets.get() == set) {
                    setValue(value);
                }
            });
        }
    }
}

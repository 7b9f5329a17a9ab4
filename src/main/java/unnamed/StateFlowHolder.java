package unnamed;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/** An observable value that screens observe by lifecycle: a MutableLiveData settable from any thread. */
public class StateFlowHolder<T> extends MutableLiveData<T> {
    public StateFlowHolder() {
        super();
    }

    public StateFlowHolder(T initial) {
        super(initial);
    }

    /** Sets the value at once on the main thread; from another thread it is posted there. */
    public void set(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }
}

package unnamed;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

/** A LiveData that observers watch for signals (trigger) and posted values (post). */
public final class SignalEvent extends MutableLiveData<Object> {
    /** Signals the observers on the main thread. */
    public void trigger() {
        setValue(Unit.INSTANCE);
    }

    /** Hands a value to the observers from any thread. */
    public void post(Object value) {
        postValue(value);
    }
}

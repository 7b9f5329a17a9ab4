/*
 * Holds the state of one suspended call to SingleProcessDataStore.readDataOrHandleCorruption. On
 * resumption it saves the delivered value and re-enters that method with itself as the
 * continuation.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
    /**
     * delegate and cache hold values that the re-entered method uses across suspension points.
     */
    public SingleProcessDataStore delegate;

    public final SingleProcessDataStore owner;
    public CorruptionException cache;
    public Object result;
    public int state;

    @Override
    protected Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of state, which the re-entered method can test to tell a resumption
        // from a first call.
        this.state |= Integer.MIN_VALUE;
        return SingleProcessDataStore.readDataOrHandleCorruption(this.owner, this);
    }

    public ContinuationWrapper(SingleProcessDataStore owner, Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }
}

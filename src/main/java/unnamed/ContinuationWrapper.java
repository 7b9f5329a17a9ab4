package unnamed;

import androidx.datastore.core.CorruptionException;
import kotlin.coroutines.Continuation;

public final class ContinuationWrapper extends v60 {
    public fe0 delegate;

    public final fe0 owner;
    public CorruptionException cache;
    public Object result;
    public int state;

    @Override
    public Object t(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return fe0.b(this.owner, this);
    }

    public ContinuationWrapper(fe0 owner, Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }
}

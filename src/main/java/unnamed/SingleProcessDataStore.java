package unnamed;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import androidx.datastore.core.StorageConnection;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * DataStore 1.0's SingleProcessDataStore, cut to the read that ContinuationWrapper resumes
 * (its access$readDataOrHandleCorruption). The served DataStore
 * (1.1) no longer has this class, so the data file is reached through its StorageConnection.
 */
public final class SingleProcessDataStore {
    final StorageConnection<Object> connection;
    final ReplaceFileCorruptionHandler<Object> corruptionHandler;

    public SingleProcessDataStore(StorageConnection<Object> connection, ReplaceFileCorruptionHandler<Object> corruptionHandler) {
        this.connection = connection;
        this.corruptionHandler = corruptionHandler;
    }

    /**
     * readDataOrHandleCorruption: the stored value; when it reads as corrupt, the value that the
     * corruption handler gives, once it is written in place (a failed write is added to the
     * CorruptionException, which is thrown). Returns COROUTINE_SUSPENDED while it waits.
     */
    public static Object readDataOrHandleCorruption(SingleProcessDataStore owner, Continuation<Object> continuation) {
        ContinuationWrapper cont;
        if (continuation instanceof ContinuationWrapper resumed && (resumed.state & Integer.MIN_VALUE) != 0) {
            resumed.state -= Integer.MIN_VALUE;
            cont = resumed;
        } else {
            cont = new ContinuationWrapper(owner, continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object result = cont.result;
        CorruptionException corrupt;
        switch (cont.state) {
            case 0:
            case 1:
                try {
                    if (cont.state == 0) {
                        Preconditions.throwOnFailure(result);
                        cont.delegate = owner;
                        cont.state = 1;
                        result = StoredDataAccess.readStored(owner.connection, cont);
                        if (result == suspended) {
                            return suspended;
                        }
                    } else {
                        owner = cont.delegate;
                        Preconditions.throwOnFailure(result);
                    }
                    return result;
                } catch (CorruptionException e) {
                    corrupt = e;
                }
                cont.delegate = owner;
                cont.cache = corrupt;
                cont.state = 2;
                result = StoredDataAccess.replaceCorrupt(owner.connection, owner.corruptionHandler, corrupt, cont);
                if (result == suspended) {
                    return suspended;
                }
                return result;
            case 2:
                Preconditions.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}

/*
 * Abstract base for an operation run against an ApiClient. Subclasses report required features and
 * a version code, and run the work in execute, which may throw DeadObjectException. Outcomes come
 * back through onStatus, onException and onTaskResult, and statusCode is fixed at construction.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

public abstract class ApiOperation {
    public final int statusCode;

    public ApiOperation(int i) {
        this.statusCode = i;
    }

    /**
     * Wraps a RemoteException as a Status with code 19 and the message "SimpleName: localized
     * message".
     */
    public static Status fromRemoteException(RemoteException remoteException) {
        return new Status(19, remoteException.getClass().getSimpleName() + ": " + remoteException.getLocalizedMessage());
    }

    public abstract Feature[] getFeatures(ApiClient apiClient);

    public abstract boolean hasRequiredFeatures(ApiClient apiClient);

    public abstract int getVersionCode(ApiClient apiClient);

    public abstract void onStatus(Status status);

    public abstract void onException(Exception exc);

    public abstract void onTaskResult(TaskSource taskSource, boolean z);

    public abstract void execute(ApiClient apiClient) throws DeadObjectException;
}

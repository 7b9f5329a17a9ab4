package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/** Completes a pending call from a Play services status and result. */
public final class TaskResults {
    private TaskResults() {
    }

    /** A successful status delivers the result; any other fails the call with an ApiException of that status. */
    public static void complete(Status status, Object result, CallbackHolder holder) {
        if (status.isSuccess()) {
            holder.deliver(result);
        } else {
            holder.callback.onError(new ApiException(status));
        }
    }
}

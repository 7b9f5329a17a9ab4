package unnamed;

import com.google.android.datatransport.runtime.TransportRuntime;

/** Runs datatransport uploads now, through the runtime's Uploader. */
public final class UploadScheduler {
    /** Uploads the events stored for transport's context; attempt counts the tries so far. */
    public void schedule(Transport transport, int attempt) {
        TransportRuntime.getInstance().getUploader().logAndUpdateState(transport.context, attempt);
    }
}

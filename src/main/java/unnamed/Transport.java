package unnamed;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;

/** A datatransport TransportContext: the backend and priority that events are uploaded under. */
public final class Transport {
    public final TransportContext context;

    public Transport(TransportContext context) {
        this.context = context;
    }

    /** The same context at priority. */
    public Transport forPriority(Priority priority) {
        return new Transport(context.withPriority(priority));
    }
}

package unnamed;

import android.content.Context;

/** Datatransport's MetadataBackendRegistry: the application context and its creation-context factory. */
public final class ContextBoundStore {
    public final Context context;
    public final WriterChain factory;

    public ContextBoundStore(Context context, WriterChain factory) {
        this.context = context;
        this.factory = factory;
    }
}

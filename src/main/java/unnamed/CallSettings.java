package unnamed;

import io.grpc.CallOptions;

/** gRPC's CallOptions as the tree passes them: holds the real io.grpc.CallOptions. */
public final class CallSettings {
    public static final CallSettings DEFAULT = new CallSettings(CallOptions.DEFAULT);
    public final CallOptions options;

    public CallSettings(CallOptions options) {
        this.options = options;
    }

    /** A copy of these settings with key set to value. */
    public <T> CallSettings withOption(CallOptions.Key<T> key, T value) {
        return new CallSettings(options.withOption(key, value));
    }
}

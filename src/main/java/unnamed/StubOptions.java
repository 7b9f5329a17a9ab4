package unnamed;

import io.grpc.CallOptions;
import io.grpc.stub.InternalClientCalls;

/**
 * gRPC's call option keys that stubs set. STUB_TYPE is the real key of gRPC's ClientCalls (read
 * through InternalClientCalls, since its value type is package-private in io.grpc.stub).
 */
public final class StubOptions {
    @SuppressWarnings("rawtypes")
    public static final CallOptions.Key STUB_TYPE = InternalClientCalls.getStubTypeOption();

    private StubOptions() {
    }
}

package unnamed;

import io.grpc.CallOptions;
import io.grpc.stub.InternalClientCalls;

/**
 * gRPC's ClientCalls.StubType values that the tree sets under StubOptions.STUB_TYPE. That enum is
 * package-private in io.grpc.stub, so each value is the real one, read back through
 * InternalClientCalls and held as an Object.
 */
public final class StubType {
    @SuppressWarnings("unchecked")
    public static final Object BLOCKING = InternalClientCalls
            .setStubType(CallOptions.DEFAULT, InternalClientCalls.StubType.BLOCKING)
            .getOption(StubOptions.STUB_TYPE);

    private StubType() {
    }
}

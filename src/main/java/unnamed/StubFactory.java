package unnamed;

/** gRPC's AbstractStub.StubFactory as the tree calls it: builds a stub on a channel. */
public interface StubFactory {
    StubBase newStub(RpcChannel channel, CallSettings settings);
}

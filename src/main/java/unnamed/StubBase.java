package unnamed;

/**
 * gRPC's AbstractStub: a stub bound to a channel and the call settings it makes its calls with.
 * It does not extend the real io.grpc.stub.AbstractStub: there, the name StubFactory in
 * AbstractBlockingStub would mean AbstractStub.StubFactory instead of the tree's StubFactory.
 */
public abstract class StubBase {
    public final RpcChannel channel;
    public final CallSettings settings;

    public StubBase(RpcChannel channel, CallSettings settings) {
        this.channel = Checks.checkNotNull(channel, "channel");
        this.settings = Checks.checkNotNull(settings, "callOptions");
    }
}

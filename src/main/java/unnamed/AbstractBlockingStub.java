/*
 * Builds blocking stubs: both overloads hand the channel to the factory with settings marked as
 * the blocking stub type; the two-argument form starts from CallSettings.DEFAULT.
 */
package unnamed;

public abstract class AbstractBlockingStub extends StubBase {
    public AbstractBlockingStub(RpcChannel channel, CallSettings settings) {
        super(channel, settings);
    }

    public static <T extends StubBase> T newStub(StubFactory factory, RpcChannel channel) {
        return (T) newStub(factory, channel, CallSettings.DEFAULT);
    }

    public static <T extends StubBase> T newStub(StubFactory factory, RpcChannel channel, CallSettings settings) {
        return (T) factory.newStub(channel, settings.withOption(StubOptions.STUB_TYPE, StubType.BLOCKING));
    }
}

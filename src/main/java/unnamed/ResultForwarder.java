package unnamed;

public class ResultForwarder extends BaseForwarder {
    /**
     * Passes the error code, mapped through TypeMapper, to target with its cause converted by
     * toPlatform().
     */
    @Override
    public void set(int errorCode, Payload cause) {
        PlatformCalls.apply(target, TypeMapper.map(errorCode), cause.toPlatform());
    }

    public ResultForwarder(Cause cause) {
        super(cause);
    }

    public ResultForwarder() {
    }
}

package unnamed;

/**
 * gRPC's ForwardingSubchannel: a subchannel that hands its calls on to the one o0() gives.
 */
public abstract class c41 extends j80 {
    public abstract j80 o0();

    @Override
    public mf F() {
        return o0().F();
    }

    @Override
    public void f0(ht1 listener) {
        o0().f0(listener);
    }
}

package unnamed;

/**
 * gRPC's LoadBalancer.Subchannel under its shrunk member names: F() gives its attributes and
 * f0(listener) starts it, reporting state changes to the listener.
 */
public abstract class j80 {
    public abstract mf F();

    public abstract void f0(ht1 listener);
}

package unnamed;

/** The class of the VPN service that a core manager starts. */
public final class ServiceClassRef {
    public final Class<?> serviceClass;

    public ServiceClassRef(Class<?> serviceClass) {
        this.serviceClass = serviceClass;
    }
}

package unnamed;

/** The link between the SSH VPN service and the connection manager made for it. */
public final class ServiceBinding {
}

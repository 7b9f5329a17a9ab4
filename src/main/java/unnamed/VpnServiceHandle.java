package unnamed;

/** A running VPN service as the core manager holds it while it is bound (XrayVpnService). */
public interface VpnServiceHandle {
}

package unnamed;

/** The last IP check: the HTTP code it got (0 before any) and the IP it detected, null without one. */
public final class IpStatus {
    public final int code;
    public final String detectedIp;

    public IpStatus(int code, String detectedIp) {
        this.code = code;
        this.detectedIp = detectedIp;
    }
}

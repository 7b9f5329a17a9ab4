package unnamed;

import com.xray.config.ServerConfig;
import com.xray.config.XrayProfile;

/** A prepared Xray profile that a connection targets or runs; ConnectionSnapshot compares it by equals. */
public class SessionHandle {
    public final XrayProfile profile;
    public final ServerConfig serverConfig;
    /** The config text the core runs. */
    public final String runtimeConfig;

    public SessionHandle(XrayProfile profile, ServerConfig serverConfig, String runtimeConfig) {
        this.profile = profile;
        this.serverConfig = serverConfig;
        this.runtimeConfig = runtimeConfig;
    }

    public XrayProfile profile() {
        return profile;
    }
}

package unnamed;

import java.io.Serializable;

/**
 * The config a VPN is started with: its name, server address, type, user UUID and Xray config.
 */
public final class ComponentRegistry implements Serializable {
    public final String name;
    public final String address;
    public final String type;
    public final String uuid;
    public final String xrayConfig;

    public ComponentRegistry(String name, String address, String type, String uuid, String xrayConfig) {
        this.name = name;
        this.address = address;
        this.type = type;
        this.uuid = uuid;
        this.xrayConfig = xrayConfig;
    }
}

package com.xray.config;

import org.json.JSONArray;
import org.json.JSONObject;

/** A parsed Xray config and the server that its outbounds connect to. */
public final class ServerConfig {
    public final JSONObject json;

    public ServerConfig(JSONObject json) {
        this.json = json;
    }

    /** "address:port" of the first outbound server (vnext or servers), or "" when there is none. */
    public String getDomainAndPort() {
        JSONArray outbounds = json.optJSONArray("outbounds");
        for (int i = 0; outbounds != null && i < outbounds.length(); i++) {
            JSONObject settings = outbounds.optJSONObject(i) == null ? null : outbounds.optJSONObject(i).optJSONObject("settings");
            if (settings == null) {
                continue;
            }
            JSONArray servers = settings.has("vnext") ? settings.optJSONArray("vnext") : settings.optJSONArray("servers");
            JSONObject server = servers == null ? null : servers.optJSONObject(0);
            if (server != null && server.has("address")) {
                return server.optString("address") + ":" + server.optInt("port");
            }
        }
        return "";
    }
}

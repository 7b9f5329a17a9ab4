package com.xray.config;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.Regex;

/**
 * An Xray config as the user picked it: its name, address, type, the user's UUID and the Xray
 * JSON config, parsed once on first use.
 */
public final class XrayProfile {
    public static final Regex UUID_PATTERN = new Regex("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}");

    public final String name;
    public final String address;
    public final String type;
    public final String uuid;
    public final String xrayConfig;
    private final Lazy<ServerConfig> serverConfig = LazyKt.lazy(() -> build(this));

    public XrayProfile(String name, String address, String type, String uuid, String xrayConfig) {
        this.name = name;
        this.address = address;
        this.type = type;
        this.uuid = uuid;
        this.xrayConfig = xrayConfig;
    }

    /**
     * Parses the profile's Xray config and puts its UUID, when it has one, as the id of every user
     * of the outbound servers; null when there is no config or it is not valid JSON.
     */
    public static ServerConfig build(XrayProfile profile) {
        if (profile.xrayConfig == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(profile.xrayConfig);
            JSONArray outbounds = json.optJSONArray("outbounds");
            if (profile.uuid != null && outbounds != null) {
                for (int i = 0; i < outbounds.length(); i++) {
                    JSONObject settings = outbounds.getJSONObject(i).optJSONObject("settings");
                    JSONArray servers = settings == null ? null : settings.optJSONArray("vnext");
                    for (int j = 0; servers != null && j < servers.length(); j++) {
                        JSONArray users = servers.getJSONObject(j).optJSONArray("users");
                        for (int k = 0; users != null && k < users.length(); k++) {
                            users.getJSONObject(k).put("id", profile.uuid);
                        }
                    }
                }
            }
            return new ServerConfig(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /** The parsed config, or null when it can't be had. */
    public ServerConfig parseServerConfig() {
        return serverConfig.getValue();
    }

    /** The config text that the core runs for the service: the parsed config as it is. */
    public String buildRuntimeConfig(Context service, ServerConfig config) {
        return config.json.toString();
    }
}
